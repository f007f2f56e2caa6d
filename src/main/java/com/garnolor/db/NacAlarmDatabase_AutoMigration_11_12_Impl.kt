/*
 * Adds three integer columns to `alarm` in place, without copying any rows. Because each column is
 * NOT NULL with a default, existing rows get 0, 0 and 5.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

/**
 * Start and end versions come from the caller rather than being fixed in the class.
 */
internal class NacAlarmDatabase_AutoMigration_11_12_Impl(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `should_shuffle_media` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `should_recursively_play_media` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `gradually_increase_volume_wait_time` INTEGER NOT NULL DEFAULT 5")
    }
}
