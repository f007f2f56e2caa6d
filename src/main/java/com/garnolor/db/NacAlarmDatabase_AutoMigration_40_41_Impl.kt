/*
 * Rebuilds the alarm table under its version 41 schema and then hands the connection to a
 * post-migration callback. Rows are copied from the old table into _new_alarm column by column.
 * Every column keeps its name except the old should_use_easy_snooze, whose values go into
 * should_easy_snooze. Any old column not named in the SELECT is lost when the old table is
 * dropped. The copy is then renamed to alarm, and only after that does the callback's
 * onPostMigrate run, so it works on the finished table. Unlike the 3 to 4 migration, this one
 * recreates no index and runs no foreign key check.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

/**
 * Migration for version 40 to version 41 of the alarm database
 */
class NacAlarmDatabase_AutoMigration_40_41_Impl : Migration {
    /**
     * Built once with each migration object and reused by migrate, where its onPostMigrate is the
     * last step of the upgrade.
     */
    val callback = NacAlarmDatabase.RemoveSnoozeHourMinuteColumnsAndRenameShouldEasySnoozeColumnMigration()

    /**
     * The version range is fixed, so callers build this migration with no arguments, unlike the 3
     * to 4 migration.
     */
    constructor() : super(40, 41)

    /**
     * The statements run in order on the given connection. execSQL throws when a statement fails,
     * so a failed create or copy stops the migration before the old table is dropped.
     */
    override fun migrate(connection: SQLiteConnection) {
        // alarm
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_active` INTEGER NOT NULL DEFAULT 0, `time_active` INTEGER NOT NULL DEFAULT 0, `snooze_count` INTEGER NOT NULL DEFAULT 0, `is_enabled` INTEGER NOT NULL DEFAULT 0, `hour` INTEGER NOT NULL DEFAULT 0, `minute` INTEGER NOT NULL DEFAULT 0, `days` INTEGER NOT NULL, `date` TEXT NOT NULL DEFAULT '', `should_repeat` INTEGER NOT NULL DEFAULT 0, `repeat_frequency` INTEGER NOT NULL DEFAULT 1, `repeat_frequency_units` INTEGER NOT NULL DEFAULT 4, `repeat_frequency_days_to_run_before_starting` INTEGER NOT NULL DEFAULT 127, `should_vibrate` INTEGER NOT NULL DEFAULT 0, `vibrate_duration` INTEGER NOT NULL DEFAULT 500, `vibrate_wait_time` INTEGER NOT NULL DEFAULT 1000, `should_vibrate_pattern` INTEGER NOT NULL DEFAULT 0, `vibrate_repeat_pattern` INTEGER NOT NULL DEFAULT 3, `vibrate_wait_time_after_pattern` INTEGER NOT NULL DEFAULT 3000, `should_use_nfc` INTEGER NOT NULL DEFAULT 0, `nfc_tag_id` TEXT NOT NULL DEFAULT '', `nfc_tag_dismiss_order` INTEGER NOT NULL DEFAULT 0, `should_use_flashlight` INTEGER NOT NULL DEFAULT 0, `flashlight_strength_level` INTEGER NOT NULL DEFAULT 0, `gradually_increase_flashlight_strength_level_wait_time` INTEGER NOT NULL DEFAULT 5, `should_blink_flashlight` INTEGER NOT NULL DEFAULT 0, `flashlight_on_duration` TEXT NOT NULL DEFAULT '1.0', `flashlight_off_duration` TEXT NOT NULL DEFAULT '1.0', `media_path` TEXT NOT NULL DEFAULT '', `media_artist` TEXT NOT NULL DEFAULT '', `media_title` TEXT NOT NULL DEFAULT '', `media_type` INTEGER NOT NULL DEFAULT 0, `local_media_path` TEXT NOT NULL DEFAULT '', `should_shuffle_media` INTEGER NOT NULL DEFAULT 0, `should_recursively_play_media` INTEGER NOT NULL DEFAULT 0, `volume` INTEGER NOT NULL DEFAULT 0, `audio_source` TEXT NOT NULL DEFAULT '', `name` TEXT NOT NULL DEFAULT '', `should_say_current_time` INTEGER NOT NULL DEFAULT 0, `should_say_alarm_name` INTEGER NOT NULL DEFAULT 0, `tts_frequency` INTEGER NOT NULL DEFAULT 0, `tts_speech_rate` REAL NOT NULL DEFAULT 0.7, `tts_voice` TEXT NOT NULL DEFAULT '', `should_gradually_increase_volume` INTEGER NOT NULL DEFAULT 0, `gradually_increase_volume_wait_time` INTEGER NOT NULL DEFAULT 5, `should_restrict_volume` INTEGER NOT NULL DEFAULT 0, `should_auto_dismiss` INTEGER NOT NULL DEFAULT 1, `auto_dismiss_time` INTEGER NOT NULL DEFAULT 900, `should_dismiss_early` INTEGER NOT NULL DEFAULT 0, `should_show_dismiss_early_notification` INTEGER NOT NULL DEFAULT 0, `dismiss_early_time` INTEGER NOT NULL DEFAULT 30, `time_of_dismiss_early_alarm` INTEGER NOT NULL DEFAULT 0, `should_auto_snooze` INTEGER NOT NULL DEFAULT 0, `auto_snooze_time` INTEGER NOT NULL DEFAULT 300, `max_snooze` INTEGER NOT NULL DEFAULT -1, `snooze_duration` INTEGER NOT NULL DEFAULT 300, `should_easy_snooze` INTEGER NOT NULL DEFAULT 0, `should_volume_snooze` INTEGER NOT NULL DEFAULT 0, `should_show_reminder` INTEGER NOT NULL DEFAULT 0, `time_to_show_reminder` INTEGER NOT NULL DEFAULT 5, `reminder_frequency` INTEGER NOT NULL DEFAULT 0, `should_use_tts_for_reminder` INTEGER NOT NULL DEFAULT 0, `should_skip_next_alarm` INTEGER NOT NULL DEFAULT 0, `should_delete_alarm_after_dismissed` INTEGER NOT NULL DEFAULT 0)")
        // Only the snooze column is named differently in the two lists. For example, an old row
        // with should_use_easy_snooze = 1 arrives with should_easy_snooze = 1. Because ids are
        // copied, statistic rows that refer to alarm(id) still match the same alarms. Defaults in
        // the new schema, such as 900 for auto_dismiss_time, apply only to later inserts that
        // leave a column out, since this copy gives every column a value.
        connection.execSQL("INSERT INTO `_new_alarm` (`id`,`is_active`,`time_active`,`snooze_count`,`is_enabled`,`hour`,`minute`,`days`,`date`,`should_repeat`,`repeat_frequency`,`repeat_frequency_units`,`repeat_frequency_days_to_run_before_starting`,`should_vibrate`,`vibrate_duration`,`vibrate_wait_time`,`should_vibrate_pattern`,`vibrate_repeat_pattern`,`vibrate_wait_time_after_pattern`,`should_use_nfc`,`nfc_tag_id`,`nfc_tag_dismiss_order`,`should_use_flashlight`,`flashlight_strength_level`,`gradually_increase_flashlight_strength_level_wait_time`,`should_blink_flashlight`,`flashlight_on_duration`,`flashlight_off_duration`,`media_path`,`media_artist`,`media_title`,`media_type`,`local_media_path`,`should_shuffle_media`,`should_recursively_play_media`,`volume`,`audio_source`,`name`,`should_say_current_time`,`should_say_alarm_name`,`tts_frequency`,`tts_speech_rate`,`tts_voice`,`should_gradually_increase_volume`,`gradually_increase_volume_wait_time`,`should_restrict_volume`,`should_auto_dismiss`,`auto_dismiss_time`,`should_dismiss_early`,`should_show_dismiss_early_notification`,`dismiss_early_time`,`time_of_dismiss_early_alarm`,`should_auto_snooze`,`auto_snooze_time`,`max_snooze`,`snooze_duration`,`should_easy_snooze`,`should_volume_snooze`,`should_show_reminder`,`time_to_show_reminder`,`reminder_frequency`,`should_use_tts_for_reminder`,`should_skip_next_alarm`,`should_delete_alarm_after_dismissed`) SELECT `id`,`is_active`,`time_active`,`snooze_count`,`is_enabled`,`hour`,`minute`,`days`,`date`,`should_repeat`,`repeat_frequency`,`repeat_frequency_units`,`repeat_frequency_days_to_run_before_starting`,`should_vibrate`,`vibrate_duration`,`vibrate_wait_time`,`should_vibrate_pattern`,`vibrate_repeat_pattern`,`vibrate_wait_time_after_pattern`,`should_use_nfc`,`nfc_tag_id`,`nfc_tag_dismiss_order`,`should_use_flashlight`,`flashlight_strength_level`,`gradually_increase_flashlight_strength_level_wait_time`,`should_blink_flashlight`,`flashlight_on_duration`,`flashlight_off_duration`,`media_path`,`media_artist`,`media_title`,`media_type`,`local_media_path`,`should_shuffle_media`,`should_recursively_play_media`,`volume`,`audio_source`,`name`,`should_say_current_time`,`should_say_alarm_name`,`tts_frequency`,`tts_speech_rate`,`tts_voice`,`should_gradually_increase_volume`,`gradually_increase_volume_wait_time`,`should_restrict_volume`,`should_auto_dismiss`,`auto_dismiss_time`,`should_dismiss_early`,`should_show_dismiss_early_notification`,`dismiss_early_time`,`time_of_dismiss_early_alarm`,`should_auto_snooze`,`auto_snooze_time`,`max_snooze`,`snooze_duration`,`should_use_easy_snooze`,`should_volume_snooze`,`should_show_reminder`,`time_to_show_reminder`,`reminder_frequency`,`should_use_tts_for_reminder`,`should_skip_next_alarm`,`should_delete_alarm_after_dismissed` FROM `alarm`")
        // The old table is removed only after all of its rows have been copied into _new_alarm.
        connection.execSQL("DROP TABLE `alarm`")
        // The rebuilt table takes the original name so that queries against alarm find it.
        connection.execSQL("ALTER TABLE `_new_alarm` RENAME TO `alarm`")

        // Runs last, after the rename, so the callback sees the table under the name alarm with
        // its new columns.
        callback.onPostMigrate(connection)
    }
}
