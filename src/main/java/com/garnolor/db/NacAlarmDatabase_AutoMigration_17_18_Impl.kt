/*
 * Runs no SQL of its own for versions 17 to 18; the whole step is
 * DropNfcTagTableMigration.onPostMigrate on the given connection.
 */
package com.garnolor.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

internal class NacAlarmDatabase_AutoMigration_17_18_Impl : Migration(17, 18) {
    private val callback: NacAlarmDatabase.DropNfcTagTableMigration = NacAlarmDatabase.DropNfcTagTableMigration()
    override fun migrate(connection: SQLiteConnection) {
        callback.onPostMigrate(connection)
    }
}
