/*
 * Rebuilds the alarm table to reach schema 24 using the create, copy, drop, rename sequence. The
 * rebuilt table places the flashlight strength wait-time column directly after the strength level
 * and gives the flashlight on and off duration columns a default of '0'. Unlike the 21 to 22 step,
 * the version pair comes from the constructor and no callback runs after the swap.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

/**
 * The copy below requires the source table to already have every column it selects, including the
 * wait-time column added by the 22 to 23 step.
 */
internal class NacAlarmDatabase_AutoMigration_23_24_Impl(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        // Column order in this statement sets the physical order of the new table; the copy does
        // not depend on it because it names every column. The '0' defaults apply only to rows
        // inserted later without those columns.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_active` INTEGER NOT NULL, `time_active` INTEGER NOT NULL, `snooze_count` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `snooze_hour` INTEGER NOT NULL, `snooze_minute` INTEGER NOT NULL, `days` INTEGER NOT NULL, `should_repeat` INTEGER NOT NULL, `should_vibrate` INTEGER NOT NULL, `should_use_nfc` INTEGER NOT NULL, `should_use_flashlight` INTEGER NOT NULL DEFAULT 0, `flashlight_strength_level` INTEGER NOT NULL DEFAULT 0, `gradually_increase_flashlight_strength_level_wait_time` INTEGER NOT NULL DEFAULT 5, `flashlight_on_duration` TEXT NOT NULL DEFAULT '0', `flashlight_off_duration` TEXT NOT NULL DEFAULT '0', `nfc_tag_id` TEXT NOT NULL, `media_path` TEXT NOT NULL, `media_title` TEXT NOT NULL, `media_type` INTEGER NOT NULL, `should_shuffle_media` INTEGER NOT NULL DEFAULT 0, `should_recursively_play_media` INTEGER NOT NULL DEFAULT 0, `volume` INTEGER NOT NULL, `audio_source` TEXT NOT NULL, `name` TEXT NOT NULL, `should_say_current_time` INTEGER NOT NULL DEFAULT 0, `should_say_alarm_name` INTEGER NOT NULL DEFAULT 0, `tts_frequency` INTEGER NOT NULL, `should_gradually_increase_volume` INTEGER NOT NULL, `gradually_increase_volume_wait_time` INTEGER NOT NULL DEFAULT 5, `should_restrict_volume` INTEGER NOT NULL, `auto_dismiss_time` INTEGER NOT NULL DEFAULT 0, `should_dismiss_early` INTEGER NOT NULL, `dismiss_early_time` INTEGER NOT NULL, `time_of_dismiss_early_alarm` INTEGER NOT NULL, `snooze_duration` INTEGER NOT NULL DEFAULT 0, `max_snooze` INTEGER NOT NULL DEFAULT 0, `should_use_easy_snooze` INTEGER NOT NULL DEFAULT 0, `should_show_reminder` INTEGER NOT NULL DEFAULT 0, `time_to_show_reminder` INTEGER NOT NULL DEFAULT 5, `reminder_frequency` INTEGER NOT NULL DEFAULT 0, `should_use_tts_for_reminder` INTEGER NOT NULL DEFAULT 0)",
        )
        // Every column of the new table is listed, so no copied row falls back to a default; ids
        // are kept, so existing primary keys survive the rebuild.
        connection.execSQL(
            "INSERT INTO `_new_alarm` (`id`,`is_active`,`time_active`,`snooze_count`,`is_enabled`,`hour`,`minute`,`snooze_hour`,`snooze_minute`,`days`,`should_repeat`,`should_vibrate`,`should_use_nfc`,`should_use_flashlight`,`flashlight_strength_level`,`gradually_increase_flashlight_strength_level_wait_time`,`flashlight_on_duration`,`flashlight_off_duration`,`nfc_tag_id`,`media_path`,`media_title`,`media_type`,`should_shuffle_media`,`should_recursively_play_media`,`volume`,`audio_source`,`name`,`should_say_current_time`,`should_say_alarm_name`,`tts_frequency`,`should_gradually_increase_volume`,`gradually_increase_volume_wait_time`,`should_restrict_volume`,`auto_dismiss_time`,`should_dismiss_early`,`dismiss_early_time`,`time_of_dismiss_early_alarm`,`snooze_duration`,`max_snooze`,`should_use_easy_snooze`,`should_show_reminder`,`time_to_show_reminder`,`reminder_frequency`,`should_use_tts_for_reminder`) SELECT `id`,`is_active`,`time_active`,`snooze_count`,`is_enabled`,`hour`,`minute`,`snooze_hour`,`snooze_minute`,`days`,`should_repeat`,`should_vibrate`,`should_use_nfc`,`should_use_flashlight`,`flashlight_strength_level`,`gradually_increase_flashlight_strength_level_wait_time`,`flashlight_on_duration`,`flashlight_off_duration`,`nfc_tag_id`,`media_path`,`media_title`,`media_type`,`should_shuffle_media`,`should_recursively_play_media`,`volume`,`audio_source`,`name`,`should_say_current_time`,`should_say_alarm_name`,`tts_frequency`,`should_gradually_increase_volume`,`gradually_increase_volume_wait_time`,`should_restrict_volume`,`auto_dismiss_time`,`should_dismiss_early`,`dismiss_early_time`,`time_of_dismiss_early_alarm`,`snooze_duration`,`max_snooze`,`should_use_easy_snooze`,`should_show_reminder`,`time_to_show_reminder`,`reminder_frequency`,`should_use_tts_for_reminder` FROM `alarm`",
        )
        // Must follow the copy, since after this the old rows are gone; the rename then claims the
        // freed name.
        connection.execSQL("DROP TABLE `alarm`")
        connection.execSQL("ALTER TABLE `_new_alarm` RENAME TO `alarm`")
    }
}
