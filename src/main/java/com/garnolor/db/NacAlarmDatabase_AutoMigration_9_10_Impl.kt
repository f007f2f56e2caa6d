/*
 * Rebuilds only the alarm table, with the same columns as before, using the create, copy, drop and
 * rename sequence. The new schema differs in that dismiss_early_time no longer has a DEFAULT, so
 * any later insert must supply that value. The statistic tables are left alone and no foreign key
 * check runs here.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class NacAlarmDatabase_AutoMigration_9_10_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        // The column list matches the previous schema except that dismiss_early_time has no
        // DEFAULT 30.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_active` INTEGER NOT NULL, `time_active` INTEGER NOT NULL, `snooze_count` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `snooze_hour` INTEGER NOT NULL, `snooze_minute` INTEGER NOT NULL, `days` INTEGER NOT NULL, `should_repeat` INTEGER NOT NULL, `should_vibrate` INTEGER NOT NULL, `should_use_nfc` INTEGER NOT NULL, `nfc_tag_id` TEXT NOT NULL, `media_type` INTEGER NOT NULL, `media_path` TEXT NOT NULL, `media_title` TEXT NOT NULL, `volume` INTEGER NOT NULL, `audio_source` TEXT NOT NULL, `name` TEXT NOT NULL, `should_use_tts` INTEGER NOT NULL, `tts_frequency` INTEGER NOT NULL, `should_gradually_increase_volume` INTEGER NOT NULL, `should_restrict_volume` INTEGER NOT NULL, `should_dismiss_early` INTEGER NOT NULL, `dismiss_early_time` INTEGER NOT NULL, `time_of_dismiss_early_alarm` INTEGER NOT NULL)"
        )
        // Every column, id included, is copied by name, so stored values and the ids that
        // statistic rows refer to are unchanged.
        connection.execSQL(
            "INSERT INTO `_new_alarm` (`id`,`is_active`,`time_active`,`snooze_count`,`is_enabled`,`hour`,`minute`,`snooze_hour`,`snooze_minute`,`days`,`should_repeat`,`should_vibrate`,`should_use_nfc`,`nfc_tag_id`,`media_type`,`media_path`,`media_title`,`volume`,`audio_source`,`name`,`should_use_tts`,`tts_frequency`,`should_gradually_increase_volume`,`should_restrict_volume`,`should_dismiss_early`,`dismiss_early_time`,`time_of_dismiss_early_alarm`) SELECT `id`,`is_active`,`time_active`,`snooze_count`,`is_enabled`,`hour`,`minute`,`snooze_hour`,`snooze_minute`,`days`,`should_repeat`,`should_vibrate`,`should_use_nfc`,`nfc_tag_id`,`media_type`,`media_path`,`media_title`,`volume`,`audio_source`,`name`,`should_use_tts`,`tts_frequency`,`should_gradually_increase_volume`,`should_restrict_volume`,`should_dismiss_early`,`dismiss_early_time`,`time_of_dismiss_early_alarm` FROM `alarm`"
        )
        connection.execSQL("DROP TABLE `alarm`")
        // The rename has to come after the drop. The statistic tables refer to alarm by name, so
        // they point at this table once it is renamed.
        connection.execSQL("ALTER TABLE `_new_alarm` RENAME TO `alarm`")
    }
}
