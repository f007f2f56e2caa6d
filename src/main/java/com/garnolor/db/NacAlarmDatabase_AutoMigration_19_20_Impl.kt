/*
 * Adds seven integer columns to `alarm` for the flashlight, auto dismiss and snooze settings, each
 * NOT NULL with default 0. It then calls an AddAutoDismissAndSnoozeSettingsToAllAlarmsMigration
 * callback on the same connection.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class NacAlarmDatabase_AutoMigration_19_20_Impl : Migration(19, 20) {
    private val callback: NacAlarmDatabase.AddAutoDismissAndSnoozeSettingsToAllAlarmsMigration =
        NacAlarmDatabase.AddAutoDismissAndSnoozeSettingsToAllAlarmsMigration()
    override fun migrate(connection: SQLiteConnection) {
        // Each NOT NULL column needs its default, so every existing alarm starts with 0 in all
        // seven new columns.
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `should_use_flashlight` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `flashlight_on_duration` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `flashlight_off_duration` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `auto_dismiss_time` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `snooze_duration` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `alarm` ADD COLUMN `max_snooze` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `should_use_easy_snooze` INTEGER NOT NULL DEFAULT 0")
        // The callback runs only after all seven columns exist, so it can read or write them.
        callback.onPostMigrate(connection)
    }
}
