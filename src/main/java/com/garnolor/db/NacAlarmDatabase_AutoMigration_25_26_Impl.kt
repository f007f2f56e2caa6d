/*
 * Adds an integer column to the alarm table in place, filling it with 0 for every existing row
 * through the required default.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class NacAlarmDatabase_AutoMigration_25_26_Impl(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `auto_snooze_time` INTEGER NOT NULL DEFAULT 0",
        )
    }
}
