/*
 * Creates an empty `nfc_tag` table with an autoincrement id and NOT NULL name and nfc_id text; an
 * existing table of that name is left untouched.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class NacAlarmDatabase_AutoMigration_13_14_Impl(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `nfc_tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `nfc_id` TEXT NOT NULL)")
    }
}
