/*
 * Runs no SQL of its own for versions 18 to 19; it passes the connection straight to
 * ClearNfcTagTableMigration.onPostMigrate.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

internal class NacAlarmDatabase_AutoMigration_18_19_Impl : Migration(18, 19) {
    private val callback: NacAlarmDatabase.ClearNfcTagTableMigration = NacAlarmDatabase.ClearNfcTagTableMigration()
    override fun migrate(connection: SQLiteConnection) {
        callback.onPostMigrate(connection)
    }
}
