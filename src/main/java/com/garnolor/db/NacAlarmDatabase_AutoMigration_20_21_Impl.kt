/*
 * Adds `flashlight_strength_level` to `alarm` as a NOT NULL integer, so every existing row gets 0.
 * The versions come from the constructor.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class NacAlarmDatabase_AutoMigration_20_21_Impl(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `flashlight_strength_level` INTEGER NOT NULL DEFAULT 0")
    }
}
