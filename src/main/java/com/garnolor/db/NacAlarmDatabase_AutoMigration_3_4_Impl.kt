/*
 * Rebuilds the three alarm statistic tables (dismissed, missed and snoozed) so that each row's
 * nullable alarm_id is a foreign key to alarm(id), set to null when its alarm is deleted. It then
 * checks that every stored alarm_id points at an existing alarm. SQLite cannot add a foreign key
 * to an existing table, so each table is copied instead: create a temporary _new_ table, copy the
 * rows column by column, drop the original, rename the copy, and create the alarm_id index again.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

/**
 * Migration for version 3 to version 4 of the alarm database
 */
class NacAlarmDatabase_AutoMigration_3_4_Impl : Migration {
    /**
     * The versions come from the caller and go straight to Migration, so this object covers
     * whatever range it is built with.
     */
    constructor(
        `startVersion`: Int,
        `endVersion`: Int
    ): super(`startVersion`, `endVersion`)

    override fun migrate(connection: SQLiteConnection) {
        // alarm_dismissed_statistic
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_alarm_dismissed_statistic` (`used_nfc` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `alarm_id` INTEGER, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `name` TEXT DEFAULT '', FOREIGN KEY(`alarm_id`) REFERENCES `alarm`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        // Both column lists name the columns, so the new table's different column order (used_nfc
        // first) cannot shift any values, and copying id keeps the existing row ids.
        connection.execSQL("INSERT INTO `_new_alarm_dismissed_statistic` (`used_nfc`,`id`,`timestamp`,`alarm_id`,`hour`,`minute`,`name`) SELECT `used_nfc`,`id`,`timestamp`,`alarm_id`,`hour`,`minute`,`name` FROM `alarm_dismissed_statistic`")
        connection.execSQL("DROP TABLE `alarm_dismissed_statistic`")
        connection.execSQL("ALTER TABLE `_new_alarm_dismissed_statistic` RENAME TO `alarm_dismissed_statistic`")
        // Dropping the old table also dropped its index, so the index is created again on the
        // renamed table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_alarm_dismissed_statistic_alarm_id` ON `alarm_dismissed_statistic` (`alarm_id`)")

        // alarm_missed_statistic
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_alarm_missed_statistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `alarm_id` INTEGER, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `name` TEXT DEFAULT '', FOREIGN KEY(`alarm_id`) REFERENCES `alarm`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        connection.execSQL("INSERT INTO `_new_alarm_missed_statistic` (`id`,`timestamp`,`alarm_id`,`hour`,`minute`,`name`) SELECT `id`,`timestamp`,`alarm_id`,`hour`,`minute`,`name` FROM `alarm_missed_statistic`")
        connection.execSQL("DROP TABLE `alarm_missed_statistic`")
        connection.execSQL("ALTER TABLE `_new_alarm_missed_statistic` RENAME TO `alarm_missed_statistic`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_alarm_missed_statistic_alarm_id` ON `alarm_missed_statistic` (`alarm_id`)")

        // alarm_snoozed_statistic
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_alarm_snoozed_statistic` (`duration` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `alarm_id` INTEGER, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `name` TEXT DEFAULT '', FOREIGN KEY(`alarm_id`) REFERENCES `alarm`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        // The new table gives duration a default of 0, but the column is copied here, so old
        // values are kept and not reset.
        connection.execSQL("INSERT INTO `_new_alarm_snoozed_statistic` (`duration`,`id`,`timestamp`,`alarm_id`,`hour`,`minute`,`name`) SELECT `duration`,`id`,`timestamp`,`alarm_id`,`hour`,`minute`,`name` FROM `alarm_snoozed_statistic`")
        connection.execSQL("DROP TABLE `alarm_snoozed_statistic`")
        connection.execSQL("ALTER TABLE `_new_alarm_snoozed_statistic` RENAME TO `alarm_snoozed_statistic`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_alarm_snoozed_statistic_alarm_id` ON `alarm_snoozed_statistic` (`alarm_id`)")

        // Validate foreign keys
        foreignKeyCheck(connection, "alarm_dismissed_statistic")
        foreignKeyCheck(connection, "alarm_missed_statistic")
        foreignKeyCheck(connection, "alarm_snoozed_statistic")
    }
}
