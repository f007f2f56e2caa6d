package com.garnolor.db

import android.content.Context
import androidx.room.TransactorLambda
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import com.garnolor.resetDatabase
import com.garnolor.timer.db.NacTimer
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An older database is brought to the latest version by the committed migrations and their specs,
 * and Room's own schema check passes; the timer reader reads the timer table.
 */
@RunWith(RobolectricTestRunner::class)
class NacAlarmDatabaseMigrationTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private val file = context.createDeviceProtectedStorageContext()
        .getDatabasePath(NacAlarmDatabase.DATABASE_NAME)

    @After
    fun tearDown() = resetDatabase()

    /** The CREATE statement of [table] in the given migration's source, as that version has it. */
    private fun create(migration: String, table: String): String {
        val source = File("src/main/java/com/garnolor/db/NacAlarmDatabase_AutoMigration_${migration}_Impl.kt").readText()
        val sql = Regex("\"(CREATE TABLE IF NOT EXISTS `(_new_)?$table` [^\"]*)\"").find(source)!!.groupValues[1]
        return sql.replace("`_new_$table`", "`$table`")
    }

    /** Runs [sql] with [args] bound. */
    private fun SQLiteConnection.run(sql: String, vararg args: Any) = prepare(sql).use { statement ->
        args.forEachIndexed { i, arg ->
            if (arg is String) statement.bindText(i + 1, arg) else statement.bindLong(i + 1, (arg as Number).toLong())
        }
        statement.step()
    }

    /** The first column of [sql]'s first row, as text. */
    private fun SQLiteConnection.text(sql: String) = prepare(sql).use { it.step(); it.getText(0) }

    @Test
    fun version42IsMigratedWithItsRows() {
        file.parentFile!!.mkdirs()
        AndroidSQLiteDriver().open(file.path).apply {
            execSQL(create("41_42", "alarm"))
            execSQL(create("41_42", "timer"))
            execSQL(create("15_16", "nfc_tag"))
            execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_nfc_tag_nfc_id` ON `nfc_tag` (`nfc_id`)")
            for (table in listOf("alarm_dismissed_statistic", "alarm_missed_statistic", "alarm_snoozed_statistic")) {
                execSQL(create("28_29", table))
            }
            execSQL(create("8_9", "alarm_deleted_statistic"))
            execSQL("CREATE TABLE `alarm_created_statistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL)")

            run("INSERT INTO alarm (id, hour, minute, days, name, can_dismiss_early, flashlight_on_duration, flashlight_off_duration) VALUES (1, 6, 45, 2, ?, 1, ?, ?)", "Work", "", "2.5")
            run("INSERT INTO timer (id, duration, flashlight_on_duration) VALUES (1, 600, ?)", "")
            run("INSERT INTO nfc_tag (name, nfc_id) VALUES (?, ?)", "Door", "04:A2")
            run("INSERT INTO alarm_snoozed_statistic (duration, timestamp, alarm_id, hour, minute, name) VALUES (300, 1, 1, 6, 45, ?)", "Work")
            execSQL("PRAGMA user_version = 42")
            close()
        }

        val db = NacAlarmDatabase.getInstance(context)
        runBlocking {
            val alarm = db.alarmDao().findAlarm(1)!!
            assertEquals("Work", alarm.name)
            assertEquals(6, alarm.hour)
            assertTrue(alarm.canDismissEarly)
            assertFalse(alarm.shouldUseNfcTagDismissOrder)
            // The empty duration got the default; a set one stays
            assertEquals("1.0", alarm.flashlightOnDuration)
            assertEquals("2.5", alarm.flashlightOffDuration)

            // A second timer, written at the latest version
            db.timerDao().insert(NacTimer())
            assertEquals(45, db.openHelper.readableDatabase.version)
            assertEquals("Door", db.nfcTagDao().allNfcTags().first().single().name)
            assertEquals(300L, db.alarmSnoozedStatisticDao().getAll().single().duration)
        }
        resetDatabase()

        // The timer reader, on the migrated file
        AndroidSQLiteDriver().open(file.path).apply {
            @Suppress("UNCHECKED_CAST")
            val timers = TransactorLambda(1)(this) as List<NacTimer>
            assertEquals(listOf(600L, 0L), timers.map { it.duration })
            assertEquals("1.0", timers[0].flashlightOnDuration)
            assertFalse(timers[0].shouldScanningNfcTagStartTimer)
            prepare("SELECT id FROM timer ORDER BY id").use { statement ->
                assertEquals(true, TransactorLambda(0)(statement))
                assertEquals(true, TransactorLambda(0)(statement))
                assertEquals(false, TransactorLambda(0)(statement))
            }
            close()
        }
    }

    @Test
    fun specsConvertTheRowsThatNeedIt() {
        val connection = AndroidSQLiteDriver().open(":memory:")
        connection.execSQL("CREATE TABLE alarm (id INTEGER PRIMARY KEY, auto_dismiss_time INTEGER, auto_snooze_time INTEGER, snooze_duration INTEGER, max_snooze INTEGER, repeat_frequency INTEGER, repeat_frequency_units INTEGER, flashlight_on_duration TEXT, flashlight_off_duration TEXT)")
        connection.execSQL("CREATE TABLE timer (id INTEGER PRIMARY KEY, flashlight_on_duration TEXT, flashlight_off_duration TEXT)")
        connection.execSQL("INSERT INTO alarm VALUES (1, 0, 0, 0, 0, 0, 0, '', '0.5')")
        connection.execSQL("INSERT INTO timer VALUES (1, '3.0', '')")
        fun alarm(column: String) = connection.text("SELECT $column FROM alarm WHERE id = 1")

        // 19 to 20: the usual settings, in minutes
        NacAlarmDatabase.AddAutoDismissAndSnoozeSettingsToAllAlarmsMigration().onPostMigrate(connection)
        assertEquals(listOf("15", "5", "-1"), listOf("auto_dismiss_time", "snooze_duration", "max_snooze").map(::alarm))

        // 28 to 29: minutes become seconds
        connection.execSQL("UPDATE alarm SET auto_snooze_time = 10")
        NacAlarmDatabase.ConvertDismissAndSnoozeOptionsFromMinutesToSecondsMigration().onPostMigrate(connection)
        assertEquals(listOf("900", "600", "300"), listOf("auto_dismiss_time", "auto_snooze_time", "snooze_duration").map(::alarm))

        // 29 to 30: a value converted twice is divided again; one within an hour stays
        connection.execSQL("UPDATE alarm SET auto_dismiss_time = 54000, snooze_duration = 3600")
        NacAlarmDatabase.FixDismissAndSnoozeOptionsConvertedFromMinutesToSecondsMigration().onPostMigrate(connection)
        assertEquals(listOf("900", "600", "3600"), listOf("auto_dismiss_time", "auto_snooze_time", "snooze_duration").map(::alarm))

        // 37 to 38 and 39 to 40: 0 becomes 1, other values stay
        NacAlarmDatabase.UpdateRepeatFrequencyFrom0To1Migration().onPostMigrate(connection)
        NacAlarmDatabase.UpdateRepeatFrequencyUnitFrom0To1Migration().onPostMigrate(connection)
        assertEquals(listOf("1", "1"), listOf("repeat_frequency", "repeat_frequency_units").map(::alarm))
        connection.execSQL("UPDATE alarm SET repeat_frequency = 3, repeat_frequency_units = 4")
        NacAlarmDatabase.UpdateRepeatFrequencyFrom0To1Migration().onPostMigrate(connection)
        NacAlarmDatabase.UpdateRepeatFrequencyUnitFrom0To1Migration().onPostMigrate(connection)
        assertEquals(listOf("3", "4"), listOf("repeat_frequency", "repeat_frequency_units").map(::alarm))

        // 44 to 45: empty flashlight durations get the default, in alarms and timers
        NacAlarmDatabase.FixFlashlightBlinkEmptyStringDurationMigration().onPostMigrate(connection)
        assertEquals(listOf("1.0", "0.5"), listOf("flashlight_on_duration", "flashlight_off_duration").map(::alarm))
        assertEquals("3.0", connection.text("SELECT flashlight_on_duration FROM timer"))
        assertEquals("1.0", connection.text("SELECT flashlight_off_duration FROM timer"))
        connection.close()
    }

    @Test
    fun nfcTagTableIsDroppedEmptyAndCleared() {
        val connection = AndroidSQLiteDriver().open(":memory:")
        connection.execSQL(create("15_16", "nfc_tag"))
        connection.execSQL("INSERT INTO nfc_tag (name, nfc_id) VALUES ('Door', '1')")
        NacAlarmDatabase.DropNfcTagTableMigration().onPostMigrate(connection)
        assertEquals("0", connection.text("SELECT COUNT(*) FROM nfc_tag"))

        // Its unique index is back with it, and clearing deletes every tag
        connection.execSQL("INSERT INTO nfc_tag (name, nfc_id) VALUES ('Door', '1')")
        assertTrue(runCatching { connection.execSQL("INSERT INTO nfc_tag (name, nfc_id) VALUES ('Desk', '1')") }.isFailure)
        NacAlarmDatabase.ClearNfcTagTableMigration().onPostMigrate(connection)
        assertEquals("0", connection.text("SELECT COUNT(*) FROM nfc_tag"))
        connection.close()
    }
}
