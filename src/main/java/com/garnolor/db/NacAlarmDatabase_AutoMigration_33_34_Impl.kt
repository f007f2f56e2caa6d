/*
 * Adds the single `tts_voice` text column to the `alarm` table when Room moves the database across
 * this migration's version range.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@Suppress("CanBeVal", "CheckResult", "ClassName", "LocalVariableName", "LocalVariableType", "MayBeConstant", "MemberVisibilityCanBePrivate", "ObjectPropertyName", "PropertyName", "RedundantVisibilityModifier", "RemoveEmptyClassBody", "RemoveRedundantQualifierName", "SimpleRedundantLet", "SpellCheckingInspection", "TestFunctionName", "UNCHECKED_CAST", "UnusedImport")
internal class NacAlarmDatabase_AutoMigration_33_34_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  override fun migrate(connection: SQLiteConnection) {
    // The NOT NULL constraint needs a default for existing rows, so every alarm stored before this
    // step gets an empty string.
    connection.execSQL("ALTER TABLE `alarm` ADD COLUMN `tts_voice` TEXT NOT NULL DEFAULT ''")
  }
}
