/*
 * Adds a required integer column to the timer table during a Room schema upgrade.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class NacAlarmDatabase_AutoMigration_43_44_Impl(
    versionFrom: Int,
    versionTo: Int
) : Migration(versionFrom, versionTo) {
  public override fun migrate(connection: SQLiteConnection) {
    // A NOT NULL column needs a default here, so existing timer rows get 0.
    connection.execSQL("ALTER TABLE `timer` ADD COLUMN `should_scanning_nfc_tag_start_timer` INTEGER NOT NULL DEFAULT 0")
  }
}
