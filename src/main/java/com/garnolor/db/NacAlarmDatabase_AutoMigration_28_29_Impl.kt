/*
 * Moves the Room database from schema 28 to 29 by rebuilding the `alarm` table and the three
 * statistic tables, each with the same create-copy-drop-rename sequence. After that, it hands the
 * connection to a callback object that is built when the migration is constructed. The alarm
 * rebuild adds `should_auto_dismiss` and `should_auto_snooze` and changes several defaults. The
 * statistic rebuilds copy their columns one to one. The callback runs only after all four tables
 * sit under their final names.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class NacAlarmDatabase_AutoMigration_28_29_Impl : Migration(28, 29) {
  @JvmField
  val callback: NacAlarmDatabase.ConvertDismissAndSnoozeOptionsFromMinutesToSecondsMigration

  init {
    callback = NacAlarmDatabase.ConvertDismissAndSnoozeOptionsFromMinutesToSecondsMigration()
  }

  /**
   * Each table is copied before its old version is dropped and the new one renamed. The callback
   * comes last so that it sees the finished version-29 tables.
   */
  override fun migrate(connection: SQLiteConnection) {
    // Compared with the table built by the 27-to-28 step, this adds `should_auto_dismiss` (default
    // 1) and `should_auto_snooze` (default 0). It also raises the defaults of `auto_dismiss_time`
    // from 15 to 900, `auto_snooze_time` from 0 to 300, and `snooze_duration` from 5 to 300.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_active` INTEGER NOT NULL DEFAULT 0, `time_active` INTEGER NOT NULL DEFAULT 0, `snooze_count` INTEGER NOT NULL DEFAULT 0, `is_enabled` INTEGER NOT NULL DEFAULT 0, `hour` INTEGER NOT NULL DEFAULT 0, `minute` INTEGER NOT NULL DEFAULT 0, `snooze_hour` INTEGER NOT NULL DEFAULT 0, `snooze_minute` INTEGER NOT NULL DEFAULT 0, `days` INTEGER NOT NULL, `should_repeat` INTEGER NOT NULL DEFAULT 0, `should_vibrate` INTEGER NOT NULL DEFAULT 0, `should_use_nfc` INTEGER NOT NULL DEFAULT 0, `should_use_flashlight` INTEGER NOT NULL DEFAULT 0, `flashlight_strength_level` INTEGER NOT NULL DEFAULT 0, `gradually_increase_flashlight_strength_level_wait_time` INTEGER NOT NULL DEFAULT 5, `should_blink_flashlight` INTEGER NOT NULL DEFAULT 0, `flashlight_on_duration` TEXT NOT NULL DEFAULT '0', `flashlight_off_duration` TEXT NOT NULL DEFAULT '0', `nfc_tag_id` TEXT NOT NULL, `media_path` TEXT NOT NULL, `media_title` TEXT NOT NULL, `media_type` INTEGER NOT NULL DEFAULT 0, `should_shuffle_media` INTEGER NOT NULL DEFAULT 0, `should_recursively_play_media` INTEGER NOT NULL DEFAULT 0, `volume` INTEGER NOT NULL DEFAULT 0, `audio_source` TEXT NOT NULL, `name` TEXT NOT NULL, `should_say_current_time` INTEGER NOT NULL DEFAULT 0, `should_say_alarm_name` INTEGER NOT NULL DEFAULT 0, `tts_frequency` INTEGER NOT NULL DEFAULT 0, `should_gradually_increase_volume` INTEGER NOT NULL DEFAULT 0, `gradually_increase_volume_wait_time` INTEGER NOT NULL DEFAULT 5, `should_restrict_volume` INTEGER NOT NULL DEFAULT 0, `should_auto_dismiss` INTEGER NOT NULL DEFAULT 1, `auto_dismiss_time` INTEGER NOT NULL DEFAULT 900, `should_dismiss_early` INTEGER NOT NULL DEFAULT 0, `dismiss_early_time` INTEGER NOT NULL DEFAULT 30, `time_of_dismiss_early_alarm` INTEGER NOT NULL DEFAULT 0, `should_auto_snooze` INTEGER NOT NULL DEFAULT 0, `auto_snooze_time` INTEGER NOT NULL DEFAULT 300, `max_snooze` INTEGER NOT NULL DEFAULT -1, `snooze_duration` INTEGER NOT NULL DEFAULT 300, `should_use_easy_snooze` INTEGER NOT NULL DEFAULT 0, `should_show_reminder` INTEGER NOT NULL DEFAULT 0, `time_to_show_reminder` INTEGER NOT NULL DEFAULT 5, `reminder_frequency` INTEGER NOT NULL DEFAULT 0, `should_use_tts_for_reminder` INTEGER NOT NULL DEFAULT 0, `should_skip_next_alarm` INTEGER NOT NULL DEFAULT 0, `should_delete_alarm_after_dismissed` INTEGER NOT NULL DEFAULT 0)")
    // Neither new column appears in the lists, so every existing alarm gets `should_auto_dismiss`
    // 1 and `should_auto_snooze` 0. All other values are copied as stored: a row holding
    // `auto_dismiss_time` 15 still holds 15 after this statement. The new defaults apply only to
    // rows inserted without those columns.
    connection.execSQL("INSERT INTO `_new_alarm` (`id`,`is_active`,`time_active`,`snooze_count`,`is_enabled`,`hour`,`minute`,`snooze_hour`,`snooze_minute`,`days`,`should_repeat`,`should_vibrate`,`should_use_nfc`,`should_use_flashlight`,`flashlight_strength_level`,`gradually_increase_flashlight_strength_level_wait_time`,`should_blink_flashlight`,`flashlight_on_duration`,`flashlight_off_duration`,`nfc_tag_id`,`media_path`,`media_title`,`media_type`,`should_shuffle_media`,`should_recursively_play_media`,`volume`,`audio_source`,`name`,`should_say_current_time`,`should_say_alarm_name`,`tts_frequency`,`should_gradually_increase_volume`,`gradually_increase_volume_wait_time`,`should_restrict_volume`,`auto_dismiss_time`,`should_dismiss_early`,`dismiss_early_time`,`time_of_dismiss_early_alarm`,`auto_snooze_time`,`max_snooze`,`snooze_duration`,`should_use_easy_snooze`,`should_show_reminder`,`time_to_show_reminder`,`reminder_frequency`,`should_use_tts_for_reminder`,`should_skip_next_alarm`,`should_delete_alarm_after_dismissed`) SELECT `id`,`is_active`,`time_active`,`snooze_count`,`is_enabled`,`hour`,`minute`,`snooze_hour`,`snooze_minute`,`days`,`should_repeat`,`should_vibrate`,`should_use_nfc`,`should_use_flashlight`,`flashlight_strength_level`,`gradually_increase_flashlight_strength_level_wait_time`,`should_blink_flashlight`,`flashlight_on_duration`,`flashlight_off_duration`,`nfc_tag_id`,`media_path`,`media_title`,`media_type`,`should_shuffle_media`,`should_recursively_play_media`,`volume`,`audio_source`,`name`,`should_say_current_time`,`should_say_alarm_name`,`tts_frequency`,`should_gradually_increase_volume`,`gradually_increase_volume_wait_time`,`should_restrict_volume`,`auto_dismiss_time`,`should_dismiss_early`,`dismiss_early_time`,`time_of_dismiss_early_alarm`,`auto_snooze_time`,`max_snooze`,`snooze_duration`,`should_use_easy_snooze`,`should_show_reminder`,`time_to_show_reminder`,`reminder_frequency`,`should_use_tts_for_reminder`,`should_skip_next_alarm`,`should_delete_alarm_after_dismissed` FROM `alarm`")
    connection.execSQL("DROP TABLE `alarm`")
    connection.execSQL("ALTER TABLE `_new_alarm` RENAME TO `alarm`")
    // The dismissed-statistic table is rebuilt the same way. `used_nfc` has no default, so its
    // value must come from the copied rows, and `alarm_id` may be null.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_alarm_dismissed_statistic` (`used_nfc` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `alarm_id` INTEGER, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `name` TEXT NOT NULL)")
    connection.execSQL("INSERT INTO `_new_alarm_dismissed_statistic` (`used_nfc`,`id`,`timestamp`,`alarm_id`,`hour`,`minute`,`name`) SELECT `used_nfc`,`id`,`timestamp`,`alarm_id`,`hour`,`minute`,`name` FROM `alarm_dismissed_statistic`")
    connection.execSQL("DROP TABLE `alarm_dismissed_statistic`")
    connection.execSQL("ALTER TABLE `_new_alarm_dismissed_statistic` RENAME TO `alarm_dismissed_statistic`")
    // The missed-statistic table gets the same rebuild, with the shared columns `id`, `timestamp`,
    // `alarm_id`, `hour`, `minute` and `name`.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_alarm_missed_statistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `alarm_id` INTEGER, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `name` TEXT NOT NULL)")
    connection.execSQL("INSERT INTO `_new_alarm_missed_statistic` (`id`,`timestamp`,`alarm_id`,`hour`,`minute`,`name`) SELECT `id`,`timestamp`,`alarm_id`,`hour`,`minute`,`name` FROM `alarm_missed_statistic`")
    connection.execSQL("DROP TABLE `alarm_missed_statistic`")
    connection.execSQL("ALTER TABLE `_new_alarm_missed_statistic` RENAME TO `alarm_missed_statistic`")
    // The snoozed-statistic table gets the same rebuild. `duration` defaults to 0, but it is
    // copied, so existing durations are kept.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_alarm_snoozed_statistic` (`duration` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `alarm_id` INTEGER, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `name` TEXT NOT NULL)")
    connection.execSQL("INSERT INTO `_new_alarm_snoozed_statistic` (`duration`,`id`,`timestamp`,`alarm_id`,`hour`,`minute`,`name`) SELECT `duration`,`id`,`timestamp`,`alarm_id`,`hour`,`minute`,`name` FROM `alarm_snoozed_statistic`")
    connection.execSQL("DROP TABLE `alarm_snoozed_statistic`")
    connection.execSQL("ALTER TABLE `_new_alarm_snoozed_statistic` RENAME TO `alarm_snoozed_statistic`")
    // Called after all renames, so whatever the callback reads or writes uses the final table
    // names and columns, including the two added alarm columns.
    callback.onPostMigrate(connection)
  }
}
