/*
 * Adds four columns to the `alarm` table in sequence, so alarms saved under the older schema keep
 * their rows and gain default values for the new fields.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@Suppress("CanBeVal", "CheckResult", "ClassName", "LocalVariableName", "LocalVariableType", "MayBeConstant", "MemberVisibilityCanBePrivate", "ObjectPropertyName", "PropertyName", "RedundantVisibilityModifier", "RemoveEmptyClassBody", "RemoveRedundantQualifierName", "SimpleRedundantLet", "SpellCheckingInspection", "TestFunctionName", "UNCHECKED_CAST", "UnusedImport")
internal class NacAlarmDatabase_AutoMigration_35_36_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  override fun migrate(connection: SQLiteConnection) {
    // SQLite's ADD COLUMN takes one column per statement, so each ALTER adds exactly one. Existing
    // rows get an empty `date` and zero in the three integer columns.
    connection.execSQL("ALTER TABLE `alarm` ADD COLUMN `date` TEXT NOT NULL DEFAULT ''")
    connection.execSQL("ALTER TABLE `alarm` ADD COLUMN `repeat_frequency` INTEGER NOT NULL DEFAULT 0")
    connection.execSQL("ALTER TABLE `alarm` ADD COLUMN `nfc_tag_dismiss_order` INTEGER NOT NULL DEFAULT 0")
    connection.execSQL("ALTER TABLE `alarm` ADD COLUMN `should_volume_snooze` INTEGER NOT NULL DEFAULT 0")
  }
}
