/*
 * Adds a blink setting column to the alarm table without rebuilding it; existing rows get 0
 * because a NOT NULL column added by ALTER TABLE needs a default.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class NacAlarmDatabase_AutoMigration_24_25_Impl(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `should_blink_flashlight` INTEGER NOT NULL DEFAULT 0",
        )
    }
}
