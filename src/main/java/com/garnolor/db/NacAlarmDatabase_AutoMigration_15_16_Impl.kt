/*
 * Rebuilds `nfc_tag` by copy and rename, keeping all its rows, and then restores only the unique
 * index on `nfc_id`.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class NacAlarmDatabase_AutoMigration_15_16_Impl(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_nfc_tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `nfc_id` TEXT NOT NULL)")
        connection.execSQL("INSERT INTO `_new_nfc_tag` (`id`,`name`,`nfc_id`) SELECT `id`,`name`,`nfc_id` FROM `nfc_tag`")
        connection.execSQL("DROP TABLE `nfc_tag`")
        connection.execSQL("ALTER TABLE `_new_nfc_tag` RENAME TO `nfc_tag`")
        // Dropping the old table also removed both of its indexes. After this step only `nfc_id`
        // stays unique, so two tags may share a name.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_nfc_tag_nfc_id` ON `nfc_tag` (`nfc_id`)")
    }
}
