/*
 * Adds the should_gradually_increase_volume column to the alarm table as a NOT NULL integer during
 * a Room upgrade.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class NacAlarmDatabase_AutoMigration_5_6_Impl(
    versionFrom: Int,
    versionTo: Int
) : Migration(versionFrom, versionTo) {
  public override fun migrate(connection: SQLiteConnection) {
    // Rows already in the table default to false.
    connection.execSQL("ALTER TABLE `alarm` ADD COLUMN `should_gradually_increase_volume` INTEGER NOT NULL DEFAULT false")
  }
}
