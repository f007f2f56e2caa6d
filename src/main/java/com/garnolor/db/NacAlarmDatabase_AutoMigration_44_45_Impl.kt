/*
 * Performs the 44-to-45 upgrade without running any schema statement of its own.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

class NacAlarmDatabase_AutoMigration_44_45_Impl : Migration(44, 45) {
  @JvmField
  val callback: NacAlarmDatabase.FixFlashlightBlinkEmptyStringDurationMigration =
      NacAlarmDatabase.FixFlashlightBlinkEmptyStringDurationMigration()

  public override fun migrate(connection: SQLiteConnection) {
    // All the work goes to the callback's onPostMigrate, on the same connection Room passes in.
    this.callback.onPostMigrate(connection)
  }
}
