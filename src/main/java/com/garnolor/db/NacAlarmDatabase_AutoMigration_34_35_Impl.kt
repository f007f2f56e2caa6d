/*
 * Adds the `tts_speech_rate` column to the `alarm` table with one ALTER statement, which Room runs
 * for the version range given to the constructor.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@Suppress("CanBeVal", "CheckResult", "ClassName", "LocalVariableName", "LocalVariableType", "MayBeConstant", "MemberVisibilityCanBePrivate", "ObjectPropertyName", "PropertyName", "RedundantVisibilityModifier", "RemoveEmptyClassBody", "RemoveRedundantQualifierName", "SimpleRedundantLet", "SpellCheckingInspection", "TestFunctionName", "UNCHECKED_CAST", "UnusedImport")
internal class NacAlarmDatabase_AutoMigration_34_35_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  override fun migrate(connection: SQLiteConnection) {
    // REAL stores a floating-point value. Rows present before the upgrade read 0.7, because SQLite
    // fills an added NOT NULL column from its default.
    connection.execSQL("ALTER TABLE `alarm` ADD COLUMN `tts_speech_rate` REAL NOT NULL DEFAULT 0.7")
  }
}
