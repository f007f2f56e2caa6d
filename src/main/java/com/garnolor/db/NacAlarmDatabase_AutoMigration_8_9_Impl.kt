/*
 * Rebuilds five tables, alarm and the deleted, dismissed, missed and snoozed statistic tables, by
 * the same four steps each: create a `_new_` table with the target schema, copy every row into it,
 * drop the old table, and rename the new one into its place. The alarm table is rebuilt first, so
 * the three statistic tables that declare a foreign key on alarm(id) are created after a table
 * named alarm exists again. Indexes on alarm_id are recreated after each rename. Foreign keys are
 * checked only once every table has been rebuilt.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Both version numbers are passed straight to Migration, which uses them to choose when migrate
 * runs.
 */
class NacAlarmDatabase_AutoMigration_8_9_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        // The DEFAULT 30 on dismiss_early_time applies only to inserts that leave the column out.
        // The copy below supplies every column, so existing rows keep their stored values.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_active` INTEGER NOT NULL, `time_active` INTEGER NOT NULL, `snooze_count` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `snooze_hour` INTEGER NOT NULL, `snooze_minute` INTEGER NOT NULL, `days` INTEGER NOT NULL, `should_repeat` INTEGER NOT NULL, `should_vibrate` INTEGER NOT NULL, `should_use_nfc` INTEGER NOT NULL, `nfc_tag_id` TEXT NOT NULL, `media_type` INTEGER NOT NULL, `media_path` TEXT NOT NULL, `media_title` TEXT NOT NULL, `volume` INTEGER NOT NULL, `audio_source` TEXT NOT NULL, `name` TEXT NOT NULL, `should_use_tts` INTEGER NOT NULL, `tts_frequency` INTEGER NOT NULL, `should_gradually_increase_volume` INTEGER NOT NULL, `should_restrict_volume` INTEGER NOT NULL, `should_dismiss_early` INTEGER NOT NULL, `dismiss_early_time` INTEGER NOT NULL DEFAULT 30, `time_of_dismiss_early_alarm` INTEGER NOT NULL)"
        )
        // Ids are copied explicitly rather than regenerated, so an alarm with id 7 is still id 7
        // afterwards and statistic rows with alarm_id 7 keep matching it.
        connection.execSQL(
            "INSERT INTO `_new_alarm` (`id`,`is_active`,`time_active`,`snooze_count`,`is_enabled`,`hour`,`minute`,`snooze_hour`,`snooze_minute`,`days`,`should_repeat`,`should_vibrate`,`should_use_nfc`,`nfc_tag_id`,`media_type`,`media_path`,`media_title`,`volume`,`audio_source`,`name`,`should_use_tts`,`tts_frequency`,`should_gradually_increase_volume`,`should_restrict_volume`,`should_dismiss_early`,`dismiss_early_time`,`time_of_dismiss_early_alarm`) SELECT `id`,`is_active`,`time_active`,`snooze_count`,`is_enabled`,`hour`,`minute`,`snooze_hour`,`snooze_minute`,`days`,`should_repeat`,`should_vibrate`,`should_use_nfc`,`nfc_tag_id`,`media_type`,`media_path`,`media_title`,`volume`,`audio_source`,`name`,`should_use_tts`,`tts_frequency`,`should_gradually_increase_volume`,`should_restrict_volume`,`should_dismiss_early`,`dismiss_early_time`,`time_of_dismiss_early_alarm` FROM `alarm`"
        )
        // The old table must be dropped before the rename, because the name alarm has to be free
        // for ALTER TABLE RENAME to succeed.
        connection.execSQL("DROP TABLE `alarm`")
        connection.execSQL("ALTER TABLE `_new_alarm` RENAME TO `alarm`")
        // Same rebuild for the deleted statistic table, which has no foreign key and so needs
        // neither an index nor a check.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_alarm_deleted_statistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `name` TEXT NOT NULL)"
        )
        connection.execSQL(
            "INSERT INTO `_new_alarm_deleted_statistic` (`id`,`timestamp`,`hour`,`minute`,`name`) SELECT `id`,`timestamp`,`hour`,`minute`,`name` FROM `alarm_deleted_statistic`"
        )
        connection.execSQL("DROP TABLE `alarm_deleted_statistic`")
        connection.execSQL("ALTER TABLE `_new_alarm_deleted_statistic` RENAME TO `alarm_deleted_statistic`")
        // used_nfc comes first in this table's column order. The insert below names its columns on
        // both sides, so rows are matched by name rather than by position.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_alarm_dismissed_statistic` (`used_nfc` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `alarm_id` INTEGER, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`alarm_id`) REFERENCES `alarm`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )"
        )
        connection.execSQL(
            "INSERT INTO `_new_alarm_dismissed_statistic` (`used_nfc`,`id`,`timestamp`,`alarm_id`,`hour`,`minute`,`name`) SELECT `used_nfc`,`id`,`timestamp`,`alarm_id`,`hour`,`minute`,`name` FROM `alarm_dismissed_statistic`"
        )
        connection.execSQL("DROP TABLE `alarm_dismissed_statistic`")
        connection.execSQL("ALTER TABLE `_new_alarm_dismissed_statistic` RENAME TO `alarm_dismissed_statistic`")
        // Dropping the old table also dropped its indexes, so the index on alarm_id has to be
        // created again on the renamed table.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_alarm_dismissed_statistic_alarm_id` ON `alarm_dismissed_statistic` (`alarm_id`)"
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_alarm_missed_statistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `alarm_id` INTEGER, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`alarm_id`) REFERENCES `alarm`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )"
        )
        connection.execSQL(
            "INSERT INTO `_new_alarm_missed_statistic` (`id`,`timestamp`,`alarm_id`,`hour`,`minute`,`name`) SELECT `id`,`timestamp`,`alarm_id`,`hour`,`minute`,`name` FROM `alarm_missed_statistic`"
        )
        connection.execSQL("DROP TABLE `alarm_missed_statistic`")
        connection.execSQL("ALTER TABLE `_new_alarm_missed_statistic` RENAME TO `alarm_missed_statistic`")
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_alarm_missed_statistic_alarm_id` ON `alarm_missed_statistic` (`alarm_id`)"
        )
        // duration gets DEFAULT 0. As with the alarm table, copied rows keep their own values.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_alarm_snoozed_statistic` (`duration` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `alarm_id` INTEGER, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`alarm_id`) REFERENCES `alarm`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )"
        )
        connection.execSQL(
            "INSERT INTO `_new_alarm_snoozed_statistic` (`duration`,`id`,`timestamp`,`alarm_id`,`hour`,`minute`,`name`) SELECT `duration`,`id`,`timestamp`,`alarm_id`,`hour`,`minute`,`name` FROM `alarm_snoozed_statistic`"
        )
        connection.execSQL("DROP TABLE `alarm_snoozed_statistic`")
        connection.execSQL("ALTER TABLE `_new_alarm_snoozed_statistic` RENAME TO `alarm_snoozed_statistic`")
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_alarm_snoozed_statistic_alarm_id` ON `alarm_snoozed_statistic` (`alarm_id`)"
        )
        // Runs after all tables are rebuilt so that every alarm_id is checked against the final
        // alarm table. A violation fails the migration instead of leaving dangling references.
        androidx.room.util.foreignKeyCheck(connection, "alarm_dismissed_statistic")
        androidx.room.util.foreignKeyCheck(connection, "alarm_missed_statistic")
        androidx.room.util.foreignKeyCheck(connection, "alarm_snoozed_statistic")
    }
}
