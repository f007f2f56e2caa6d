/*
 * Moves the alarm table from schema 21 to 22 by rebuilding it: a new table is created with the
 * target layout, every row is copied across by column name, the old table is dropped, and the new
 * one takes its name. The flashlight on and off duration columns are TEXT in the rebuilt table, so
 * SQLite's type affinity stores any number copied into them as text. After the swap, the same
 * connection goes to a callback object held in a field, so that callback sees the finished `alarm`
 * table.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

/**
 * The version pair is fixed in the superclass call rather than passed in, so this class only
 * describes the step from 21 to 22.
 */
internal class NacAlarmDatabase_AutoMigration_21_22_Impl : Migration(21, 22) {
    @JvmField
    val callback: NacAlarmDatabase.ChangeFlashlightOnOffDurationTypeToStringMigration =
        NacAlarmDatabase.ChangeFlashlightOnOffDurationTypeToStringMigration()

    override fun migrate(connection: SQLiteConnection) {
        // Builds the target layout under a temporary name because the old table must still exist
        // to be read from. Column defaults here only affect later inserts that omit a column, not
        // the copied rows.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_active` INTEGER NOT NULL, `time_active` INTEGER NOT NULL, `snooze_count` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `snooze_hour` INTEGER NOT NULL, `snooze_minute` INTEGER NOT NULL, `days` INTEGER NOT NULL, `should_repeat` INTEGER NOT NULL, `should_vibrate` INTEGER NOT NULL, `should_use_nfc` INTEGER NOT NULL, `should_use_flashlight` INTEGER NOT NULL DEFAULT 0, `flashlight_strength_level` INTEGER NOT NULL DEFAULT 0, `flashlight_on_duration` TEXT NOT NULL DEFAULT '1', `flashlight_off_duration` TEXT NOT NULL DEFAULT '1', `nfc_tag_id` TEXT NOT NULL, `media_path` TEXT NOT NULL, `media_title` TEXT NOT NULL, `media_type` INTEGER NOT NULL, `should_shuffle_media` INTEGER NOT NULL DEFAULT 0, `should_recursively_play_media` INTEGER NOT NULL DEFAULT 0, `volume` INTEGER NOT NULL, `audio_source` TEXT NOT NULL, `name` TEXT NOT NULL, `should_say_current_time` INTEGER NOT NULL DEFAULT 0, `should_say_alarm_name` INTEGER NOT NULL DEFAULT 0, `tts_frequency` INTEGER NOT NULL, `should_gradually_increase_volume` INTEGER NOT NULL, `gradually_increase_volume_wait_time` INTEGER NOT NULL DEFAULT 5, `should_restrict_volume` INTEGER NOT NULL, `auto_dismiss_time` INTEGER NOT NULL DEFAULT 0, `should_dismiss_early` INTEGER NOT NULL, `dismiss_early_time` INTEGER NOT NULL, `time_of_dismiss_early_alarm` INTEGER NOT NULL, `snooze_duration` INTEGER NOT NULL DEFAULT 0, `max_snooze` INTEGER NOT NULL DEFAULT 0, `should_use_easy_snooze` INTEGER NOT NULL DEFAULT 0, `should_show_reminder` INTEGER NOT NULL DEFAULT 0, `time_to_show_reminder` INTEGER NOT NULL DEFAULT 5, `reminder_frequency` INTEGER NOT NULL DEFAULT 0, `should_use_tts_for_reminder` INTEGER NOT NULL DEFAULT 0)",
        )
        // Both column lists name the same columns in the same order, so every value lands in its
        // namesake column. Ids are copied too, so rows keep their primary keys. Example: a numeric
        // duration of 3 is stored as the text '3'.
        connection.execSQL(
            "INSERT INTO `_new_alarm` (`id`,`is_active`,`time_active`,`snooze_count`,`is_enabled`,`hour`,`minute`,`snooze_hour`,`snooze_minute`,`days`,`should_repeat`,`should_vibrate`,`should_use_nfc`,`should_use_flashlight`,`flashlight_strength_level`,`flashlight_on_duration`,`flashlight_off_duration`,`nfc_tag_id`,`media_path`,`media_title`,`media_type`,`should_shuffle_media`,`should_recursively_play_media`,`volume`,`audio_source`,`name`,`should_say_current_time`,`should_say_alarm_name`,`tts_frequency`,`should_gradually_increase_volume`,`gradually_increase_volume_wait_time`,`should_restrict_volume`,`auto_dismiss_time`,`should_dismiss_early`,`dismiss_early_time`,`time_of_dismiss_early_alarm`,`snooze_duration`,`max_snooze`,`should_use_easy_snooze`,`should_show_reminder`,`time_to_show_reminder`,`reminder_frequency`,`should_use_tts_for_reminder`) SELECT `id`,`is_active`,`time_active`,`snooze_count`,`is_enabled`,`hour`,`minute`,`snooze_hour`,`snooze_minute`,`days`,`should_repeat`,`should_vibrate`,`should_use_nfc`,`should_use_flashlight`,`flashlight_strength_level`,`flashlight_on_duration`,`flashlight_off_duration`,`nfc_tag_id`,`media_path`,`media_title`,`media_type`,`should_shuffle_media`,`should_recursively_play_media`,`volume`,`audio_source`,`name`,`should_say_current_time`,`should_say_alarm_name`,`tts_frequency`,`should_gradually_increase_volume`,`gradually_increase_volume_wait_time`,`should_restrict_volume`,`auto_dismiss_time`,`should_dismiss_early`,`dismiss_early_time`,`time_of_dismiss_early_alarm`,`snooze_duration`,`max_snooze`,`should_use_easy_snooze`,`should_show_reminder`,`time_to_show_reminder`,`reminder_frequency`,`should_use_tts_for_reminder` FROM `alarm`",
        )
        // Dropping first frees the name; the rename below would fail while a table called `alarm`
        // still exists.
        connection.execSQL("DROP TABLE `alarm`")
        connection.execSQL("ALTER TABLE `_new_alarm` RENAME TO `alarm`")
        // Runs only after the rename, so the callback works on the final `alarm` table; if any
        // statement above throws, it is never reached.
        callback.onPostMigrate(connection)
    }
}
