/*
 * Rebuilds the SQLite `alarm` table for one Room schema step with a create-copy-drop-rename
 * sequence. A fresh `_new_alarm` table gets the target columns, all rows of `alarm` are copied
 * into it, the old table is dropped, and the new one takes its name. migrate holds all of this
 * work and keeps no state of its own.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

/**
 * Takes its version pair from the caller instead of fixing it. Room picks a migration by these two
 * numbers, so the caller must pass the pair this step is meant for.
 */
class NacAlarmDatabase_AutoMigration_27_28_Impl(
  startVersion: Int,
  endVersion: Int,
) : Migration(startVersion, endVersion) {
  /**
   * The four statements must run in this order because each relies on the one before: the copy
   * needs both tables to exist, and the rename needs the old name to be free.
   */
  override fun migrate(connection: SQLiteConnection) {
    // `days`, `nfc_tag_id`, `media_path`, `media_title`, `audio_source` and `name` are NOT NULL
    // with no default, so any inserted row must supply them, as the copy below does. `max_snooze`
    // defaults to -1. The two flashlight durations are TEXT with default '0', unlike the INTEGER
    // settings around them.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_active` INTEGER NOT NULL DEFAULT 0, `time_active` INTEGER NOT NULL DEFAULT 0, `snooze_count` INTEGER NOT NULL DEFAULT 0, `is_enabled` INTEGER NOT NULL DEFAULT 0, `hour` INTEGER NOT NULL DEFAULT 0, `minute` INTEGER NOT NULL DEFAULT 0, `snooze_hour` INTEGER NOT NULL DEFAULT 0, `snooze_minute` INTEGER NOT NULL DEFAULT 0, `days` INTEGER NOT NULL, `should_repeat` INTEGER NOT NULL DEFAULT 0, `should_vibrate` INTEGER NOT NULL DEFAULT 0, `should_use_nfc` INTEGER NOT NULL DEFAULT 0, `should_use_flashlight` INTEGER NOT NULL DEFAULT 0, `flashlight_strength_level` INTEGER NOT NULL DEFAULT 0, `gradually_increase_flashlight_strength_level_wait_time` INTEGER NOT NULL DEFAULT 5, `should_blink_flashlight` INTEGER NOT NULL DEFAULT 0, `flashlight_on_duration` TEXT NOT NULL DEFAULT '0', `flashlight_off_duration` TEXT NOT NULL DEFAULT '0', `nfc_tag_id` TEXT NOT NULL, `media_path` TEXT NOT NULL, `media_title` TEXT NOT NULL, `media_type` INTEGER NOT NULL DEFAULT 0, `should_shuffle_media` INTEGER NOT NULL DEFAULT 0, `should_recursively_play_media` INTEGER NOT NULL DEFAULT 0, `volume` INTEGER NOT NULL DEFAULT 0, `audio_source` TEXT NOT NULL, `name` TEXT NOT NULL, `should_say_current_time` INTEGER NOT NULL DEFAULT 0, `should_say_alarm_name` INTEGER NOT NULL DEFAULT 0, `tts_frequency` INTEGER NOT NULL DEFAULT 0, `should_gradually_increase_volume` INTEGER NOT NULL DEFAULT 0, `gradually_increase_volume_wait_time` INTEGER NOT NULL DEFAULT 5, `should_restrict_volume` INTEGER NOT NULL DEFAULT 0, `auto_dismiss_time` INTEGER NOT NULL DEFAULT 15, `should_dismiss_early` INTEGER NOT NULL DEFAULT 0, `dismiss_early_time` INTEGER NOT NULL DEFAULT 30, `time_of_dismiss_early_alarm` INTEGER NOT NULL DEFAULT 0, `auto_snooze_time` INTEGER NOT NULL DEFAULT 0, `max_snooze` INTEGER NOT NULL DEFAULT -1, `snooze_duration` INTEGER NOT NULL DEFAULT 5, `should_use_easy_snooze` INTEGER NOT NULL DEFAULT 0, `should_show_reminder` INTEGER NOT NULL DEFAULT 0, `time_to_show_reminder` INTEGER NOT NULL DEFAULT 5, `reminder_frequency` INTEGER NOT NULL DEFAULT 0, `should_use_tts_for_reminder` INTEGER NOT NULL DEFAULT 0, `should_skip_next_alarm` INTEGER NOT NULL DEFAULT 0, `should_delete_alarm_after_dismissed` INTEGER NOT NULL DEFAULT 0)")
    // Lists every column except `should_delete_alarm_after_dismissed`, so each copied row gets
    // that column's default of 0. Ids are copied explicitly, so rows keep them, and AUTOINCREMENT
    // then continues above the largest copied id. If the source table lacks a listed column, this
    // statement fails before the old table is dropped.
    connection.execSQL("INSERT INTO `_new_alarm` (`id`,`is_active`,`time_active`,`snooze_count`,`is_enabled`,`hour`,`minute`,`snooze_hour`,`snooze_minute`,`days`,`should_repeat`,`should_vibrate`,`should_use_nfc`,`should_use_flashlight`,`flashlight_strength_level`,`gradually_increase_flashlight_strength_level_wait_time`,`should_blink_flashlight`,`flashlight_on_duration`,`flashlight_off_duration`,`nfc_tag_id`,`media_path`,`media_title`,`media_type`,`should_shuffle_media`,`should_recursively_play_media`,`volume`,`audio_source`,`name`,`should_say_current_time`,`should_say_alarm_name`,`tts_frequency`,`should_gradually_increase_volume`,`gradually_increase_volume_wait_time`,`should_restrict_volume`,`auto_dismiss_time`,`should_dismiss_early`,`dismiss_early_time`,`time_of_dismiss_early_alarm`,`auto_snooze_time`,`max_snooze`,`snooze_duration`,`should_use_easy_snooze`,`should_show_reminder`,`time_to_show_reminder`,`reminder_frequency`,`should_use_tts_for_reminder`,`should_skip_next_alarm`) SELECT `id`,`is_active`,`time_active`,`snooze_count`,`is_enabled`,`hour`,`minute`,`snooze_hour`,`snooze_minute`,`days`,`should_repeat`,`should_vibrate`,`should_use_nfc`,`should_use_flashlight`,`flashlight_strength_level`,`gradually_increase_flashlight_strength_level_wait_time`,`should_blink_flashlight`,`flashlight_on_duration`,`flashlight_off_duration`,`nfc_tag_id`,`media_path`,`media_title`,`media_type`,`should_shuffle_media`,`should_recursively_play_media`,`volume`,`audio_source`,`name`,`should_say_current_time`,`should_say_alarm_name`,`tts_frequency`,`should_gradually_increase_volume`,`gradually_increase_volume_wait_time`,`should_restrict_volume`,`auto_dismiss_time`,`should_dismiss_early`,`dismiss_early_time`,`time_of_dismiss_early_alarm`,`auto_snooze_time`,`max_snooze`,`snooze_duration`,`should_use_easy_snooze`,`should_show_reminder`,`time_to_show_reminder`,`reminder_frequency`,`should_use_tts_for_reminder`,`should_skip_next_alarm` FROM `alarm`")
    // The drop must come before the rename to free the name `alarm`. The 28-to-29 step later reads
    // from that name.
    connection.execSQL("DROP TABLE `alarm`")
    connection.execSQL("ALTER TABLE `_new_alarm` RENAME TO `alarm`")
  }
}
