/*
 * Adds `repeat_frequency_days_to_run_before_starting` to `alarm` in one statement. Because the
 * column is NOT NULL, every existing row is filled with the default of 127.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class NacAlarmDatabase_AutoMigration_38_39_Impl(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `repeat_frequency_days_to_run_before_starting` INTEGER NOT NULL DEFAULT 127"
        )
    }
}
