/*
 * Adds two required alarm columns in one upgrade: an early-dismissal flag and its time value.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class NacAlarmDatabase_AutoMigration_6_7_Impl(
    versionFrom: Int,
    versionTo: Int
) : Migration(versionFrom, versionTo) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `alarm` ADD COLUMN `should_dismiss_early` INTEGER NOT NULL DEFAULT false")
    // Existing alarms get dismiss_early_time 30, and the flag from the previous statement defaults
    // to false.
    connection.execSQL("ALTER TABLE `alarm` ADD COLUMN `dismiss_early_time` INTEGER NOT NULL DEFAULT 30")
  }
}
