/*
 * Adds a required flag column to the alarm table during a Room schema upgrade.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

/**
 * The caller supplies the from and to versions; this class does not fix them.
 */
class NacAlarmDatabase_AutoMigration_4_5_Impl(
    versionFrom: Int,
    versionTo: Int
) : Migration(versionFrom, versionTo) {
  public override fun migrate(connection: SQLiteConnection) {
    // Existing alarm rows get the default false.
    connection.execSQL("ALTER TABLE `alarm` ADD COLUMN `should_restrict_volume` INTEGER NOT NULL DEFAULT false")
  }
}
