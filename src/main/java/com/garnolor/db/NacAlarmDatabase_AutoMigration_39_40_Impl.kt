/*
 * Moves the database from version 39 to 40 without running any SQL itself. Migrate only passes the
 * connection to the callback's onPostMigrate, so that call makes the whole change.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

internal class NacAlarmDatabase_AutoMigration_39_40_Impl : Migration(39, 40) {

    @JvmField
    val callback: NacAlarmDatabase.UpdateRepeatFrequencyUnitFrom0To1Migration =
        NacAlarmDatabase.UpdateRepeatFrequencyUnitFrom0To1Migration()

    override fun migrate(connection: SQLiteConnection) {
        callback.onPostMigrate(connection)
    }
}
