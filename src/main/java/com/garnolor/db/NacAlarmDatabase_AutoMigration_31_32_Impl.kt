/*
 * Adds five vibration columns to the `alarm` table, each with its own ALTER statement, when Room
 * moves the database across the version range passed to the constructor.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@Suppress("CanBeVal", "CheckResult", "ClassName", "LocalVariableName", "LocalVariableType", "MayBeConstant", "MemberVisibilityCanBePrivate", "ObjectPropertyName", "PropertyName", "RedundantVisibilityModifier", "RemoveEmptyClassBody", "RemoveRedundantQualifierName", "SimpleRedundantLet", "SpellCheckingInspection", "TestFunctionName", "UNCHECKED_CAST", "UnusedImport")
internal class NacAlarmDatabase_AutoMigration_31_32_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  override fun migrate(connection: SQLiteConnection) {
    // SQLite will not add a NOT NULL column unless it has a default, so each column has one. Rows
    // already in the table take these values; for example, every existing alarm reads 500 here.
    connection.execSQL("ALTER TABLE `alarm` ADD COLUMN `vibrate_duration` INTEGER NOT NULL DEFAULT 500")
    connection.execSQL("ALTER TABLE `alarm` ADD COLUMN `vibrate_wait_time` INTEGER NOT NULL DEFAULT 1000")
    connection.execSQL("ALTER TABLE `alarm` ADD COLUMN `should_vibrate_pattern` INTEGER NOT NULL DEFAULT 0")
    connection.execSQL("ALTER TABLE `alarm` ADD COLUMN `vibrate_repeat_pattern` INTEGER NOT NULL DEFAULT 3")
    connection.execSQL("ALTER TABLE `alarm` ADD COLUMN `vibrate_wait_time_after_pattern` INTEGER NOT NULL DEFAULT 2000")
  }
}
