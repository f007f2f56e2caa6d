/*
 * Adds one integer column to the alarm table in place; SQLite requires a non-null default for a
 * NOT NULL column added this way, so every existing row gets 5.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class NacAlarmDatabase_AutoMigration_22_23_Impl(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `gradually_increase_flashlight_strength_level_wait_time` INTEGER NOT NULL DEFAULT 5",
        )
    }
}
