/*
 * Moves the database from schema 29 to 30 with no schema change: migrate only passes the
 * connection to a callback object created once in init.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

class NacAlarmDatabase_AutoMigration_29_30_Impl : Migration(29, 30) {
  @JvmField
  val callback: NacAlarmDatabase.FixDismissAndSnoozeOptionsConvertedFromMinutesToSecondsMigration

  init {
    callback = NacAlarmDatabase.FixDismissAndSnoozeOptionsConvertedFromMinutesToSecondsMigration()
  }

  override fun migrate(connection: SQLiteConnection) {
    callback.onPostMigrate(connection)
  }
}
