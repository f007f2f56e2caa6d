/*
 * Moves the `alarm` table from schema 10 to 11. It adds five integer columns, rebuilds the table
 * into a new layout by copying rows, and swaps the copy in under the old name. It then hands the
 * connection to a RemoveUseTtsColumnMigration callback, which sees only the rebuilt table.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class NacAlarmDatabase_AutoMigration_10_11_Impl : Migration(10, 11) {
    /**
     * Created with the migration object; its onPostMigrate is the last step of migrate.
     */
    private val callback: NacAlarmDatabase.RemoveUseTtsColumnMigration = NacAlarmDatabase.RemoveUseTtsColumnMigration()
    override fun migrate(connection: SQLiteConnection) {
        // A NOT NULL column needs a default here, so every existing row gets 0 in each of these
        // five columns.
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `should_say_current_time` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `should_say_alarm_name` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `should_show_reminder` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `time_to_show_reminder` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL(
            "ALTER TABLE `alarm` ADD COLUMN `reminder_frequency` INTEGER NOT NULL DEFAULT 0")
        // The copy-and-swap rebuild gives `alarm` exactly the 31 columns listed here. If
        // `_new_alarm` already exists, IF NOT EXISTS keeps it as it is.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_active` INTEGER NOT NULL, `time_active` INTEGER NOT NULL, `snooze_count` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `snooze_hour` INTEGER NOT NULL, `snooze_minute` INTEGER NOT NULL, `days` INTEGER NOT NULL, `should_repeat` INTEGER NOT NULL, `should_vibrate` INTEGER NOT NULL, `should_use_nfc` INTEGER NOT NULL, `nfc_tag_id` TEXT NOT NULL, `media_path` TEXT NOT NULL, `media_title` TEXT NOT NULL, `media_type` INTEGER NOT NULL, `volume` INTEGER NOT NULL, `audio_source` TEXT NOT NULL, `name` TEXT NOT NULL, `should_say_current_time` INTEGER NOT NULL DEFAULT 0, `should_say_alarm_name` INTEGER NOT NULL DEFAULT 0, `tts_frequency` INTEGER NOT NULL, `should_gradually_increase_volume` INTEGER NOT NULL, `should_restrict_volume` INTEGER NOT NULL, `should_dismiss_early` INTEGER NOT NULL, `dismiss_early_time` INTEGER NOT NULL, `time_of_dismiss_early_alarm` INTEGER NOT NULL, `should_show_reminder` INTEGER NOT NULL DEFAULT 0, `time_to_show_reminder` INTEGER NOT NULL DEFAULT 0, `reminder_frequency` INTEGER NOT NULL DEFAULT 0)")
        // Only the 26 listed columns are copied, ids included, and any old column not named here
        // is left behind. The five columns added above are not in the list, so every copied row
        // takes their defaults of 0.
        connection.execSQL(
            "INSERT INTO `_new_alarm` (`id`,`is_active`,`time_active`,`snooze_count`,`is_enabled`,`hour`,`minute`,`snooze_hour`,`snooze_minute`,`days`,`should_repeat`,`should_vibrate`,`should_use_nfc`,`nfc_tag_id`,`media_path`,`media_title`,`media_type`,`volume`,`audio_source`,`name`,`tts_frequency`,`should_gradually_increase_volume`,`should_restrict_volume`,`should_dismiss_early`,`dismiss_early_time`,`time_of_dismiss_early_alarm`) SELECT `id`,`is_active`,`time_active`,`snooze_count`,`is_enabled`,`hour`,`minute`,`snooze_hour`,`snooze_minute`,`days`,`should_repeat`,`should_vibrate`,`should_use_nfc`,`nfc_tag_id`,`media_path`,`media_title`,`media_type`,`volume`,`audio_source`,`name`,`tts_frequency`,`should_gradually_increase_volume`,`should_restrict_volume`,`should_dismiss_early`,`dismiss_early_time`,`time_of_dismiss_early_alarm` FROM `alarm`")
        // The old table must be dropped before the rename can take the name `alarm`.
        connection.execSQL("DROP TABLE `alarm`")
        connection.execSQL("ALTER TABLE `_new_alarm` RENAME TO `alarm`")
        // Runs after the rename, so the callback works on the final table.
        callback.onPostMigrate(connection)
    }
}
