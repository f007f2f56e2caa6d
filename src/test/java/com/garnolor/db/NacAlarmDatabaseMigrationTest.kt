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

    /**
     * This is the path that the fresh-database test checks Room opening, so the file built here is
     * the one getInstance migrates rather than a new one.
     */
    private val file = context.createDeviceProtectedStorageContext()
        .getDatabasePath(NacAlarmDatabase.DATABASE_NAME)

    @After
    fun tearDown() = resetDatabase()

    /** The CREATE statement of [table] in the given migration's source, as that version has it. */
    private fun create(migration: String, table: String): String {
        // The path is relative, so it resolves against the working directory and the test must run
        // from the module root; if the file is missing, readText throws.
        val source = File("src/main/java/com/garnolor/db/NacAlarmDatabase_AutoMigration_${migration}_Impl.kt").readText()
        // This matches the first quoted CREATE TABLE for the table, whether Room named it plainly
        // or used its temporary _new_ name; [^"]* stops at the first double quote, and the !!
        // fails the test if nothing matches.
        val sql = Regex("\"(CREATE TABLE IF NOT EXISTS `(_new_)?$table` [^\"]*)\"").find(source)!!.groupValues[1]
        // For example, CREATE TABLE IF NOT EXISTS `_new_alarm` (...) becomes CREATE TABLE IF NOT
        // EXISTS `alarm` (...), which builds the table with that version's shape.
        return sql.replace("`_new_$table`", "`$table`")
    }

    /** Runs [sql] with [args] bound. */
    private fun SQLiteConnection.run(sql: String, vararg args: Any) = prepare(sql).use { statement ->
        args.forEachIndexed { i, arg ->
            if (arg is String) statement.bindText(i + 1, arg) else statement.bindLong(i + 1, (arg as Number).toLong())
        }
        // Bind indexes start at 1, hence i + 1: a String is bound as text, and any other value
        // must be a Number and is bound as a long, so a non-number throws ClassCastException. One
        // step runs an INSERT or any other statement with no rows to read.
        statement.step()
    }

    /** Inserts a row of [values] into [table], with 0 or '' in each other column that needs one. */
    private fun SQLiteConnection.insert(table: String, vararg values: Pair<String, Any>) {
        // The caller's values go in first, so the putIfAbsent below never replaces them.
        val row = mutableMapOf(*values)
        prepare("PRAGMA table_info(`$table`)").use { column ->
            // Its columns: cid, name, type, notnull, dflt_value, pk
            while (column.step()) {
                // Only NOT NULL columns with no default that are not part of the primary key need
                // a filler, so an id that isn't given is left for SQLite to assign.
                if (column.getLong(3) == 1L && column.isNull(4) && column.getLong(5) == 0L) {
                    // A column declared TEXT gets ''; any other type gets 0, which run binds as a
                    // long.
                    row.putIfAbsent(column.getText(1), if (column.getText(2) == "TEXT") "" else 0)
                }
            }
        }
        // The column names and the placeholders come from the same map, in its insertion order, so
        // each ? lines up with its value.
        run("INSERT INTO `$table` (${row.keys.joinToString()}) VALUES (${row.keys.joinToString { "?" }})",
            *row.values.toTypedArray())
    }

    /** The first column of [sql]'s first row, as text. */
    private fun SQLiteConnection.text(sql: String) = prepare(sql).use { it.step(); it.getText(0) }

    @Test
    fun version17IsMigratedWithItsRows() {
        // The driver opens the file by its path, so the directory has to exist first.
        file.parentFile!!.mkdirs()
        AndroidSQLiteDriver().open(file.path).apply {
            // Each table takes the shape produced by the named migration: alarm from 12 to 13,
            // nfc_tag from 15 to 16, and the statistics from 8 to 9.
            execSQL(create("12_13", "alarm"))
            execSQL(create("15_16", "nfc_tag"))
            // create returns only the CREATE TABLE statement, so nfc_tag's unique index on nfc_id
            // is added separately.
            execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_nfc_tag_nfc_id` ON `nfc_tag` (`nfc_id`)")
            for (table in listOf("alarm_deleted_statistic", "alarm_dismissed_statistic", "alarm_missed_statistic", "alarm_snoozed_statistic")) {
                execSQL(create("8_9", table))
            }
            execSQL("CREATE TABLE `alarm_created_statistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL)")

            // Only the columns the assertions read are given; auto_dismiss_time, snooze_duration
            // and max_snooze are filled with 0, which the later specs replace.
            insert("alarm", "id" to 1, "hour" to 6, "minute" to 45, "days" to 2, "name" to "Work", "should_dismiss_early" to 1)
            insert("nfc_tag", "name" to "Door", "nfc_id" to "04:A2")
            // This row has to survive every migration, because the second half of the test reads
            // its duration back.
            insert("alarm_snoozed_statistic", "duration" to 300, "timestamp" to 1, "alarm_id" to 1, "hour" to 6, "minute" to 45, "name" to "Work")
            // Room takes user_version as the schema version, so getInstance starts migrating from
            // 17.
            execSQL("PRAGMA user_version = 17")
            // The connection is closed before Room opens the same file.
            close()
        }

        // Opening the database runs each migration from 17 to 45, followed by Room's check against
        // the expected schema.
        val db = NacAlarmDatabase.getInstance(context)
        runBlocking {
            val alarm = db.alarmDao().findAlarm(1)!!
            assertEquals("Work", alarm.name)
            assertEquals(6, alarm.hour)
            assertTrue(alarm.canDismissEarly)
            assertFalse(alarm.shouldUseNfcTagDismissOrder)
            // 19 to 20 gave the usual times in minutes, 28 to 29 made them seconds
            assertEquals(listOf(900, 300, -1), listOf(alarm.autoDismissTime, alarm.snoozeDuration, alarm.maxSnooze))
            // 45 is the latest version, the same number the fresh-database test expects.
            assertEquals(45, db.openHelper.readableDatabase.version)
            // 17 to 18 dropped the tags
            assertTrue(db.nfcTagDao().allNfcTags().first().isEmpty())
        }
        resetDatabase()

        // The timer reader, on the migrated file, which still holds the statistic
        AndroidSQLiteDriver().open(file.path).apply {
            // The duration of 300 inserted at version 17 still reads back after the migrations.
            assertEquals("300", text("SELECT duration FROM alarm_snoozed_statistic"))
            // Only duration is given, so the insert succeeds only if every other timer column has
            // a default or accepts null.
            run("INSERT INTO timer (duration) VALUES (?), (?)", 600, 0)
            // The test expects TransactorLambda(1), given the connection, to return both timers in
            // insertion order with defaults in the columns that weren't given; a cast to a generic
            // List can't be checked at run time, hence the suppression.
            @Suppress("UNCHECKED_CAST")
            val timers = TransactorLambda(1)(this) as List<NacTimer>
            assertEquals(listOf(600L, 0L), timers.map { it.duration })
            assertEquals("1.0", timers[0].flashlightOnDuration)
            assertFalse(timers[0].shouldScanningNfcTagStartTimer)
            // TransactorLambda(0), given the statement, is expected to answer true for each of the
            // two rows and false once they run out.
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
        // The tables hold only the columns that the specs read or write, so each spec's SQL is
        // tested alone.
        val connection = AndroidSQLiteDriver().open(":memory:")
        connection.execSQL("CREATE TABLE alarm (id INTEGER PRIMARY KEY, auto_dismiss_time INTEGER, auto_snooze_time INTEGER, snooze_duration INTEGER, max_snooze INTEGER, repeat_frequency INTEGER, repeat_frequency_units INTEGER, flashlight_on_duration TEXT, flashlight_off_duration TEXT)")
        connection.execSQL("CREATE TABLE timer (id INTEGER PRIMARY KEY, flashlight_on_duration TEXT, flashlight_off_duration TEXT)")
        // Every numeric setting starts at 0, flashlight_on_duration starts empty, and
        // flashlight_off_duration starts at '0.5'.
        connection.execSQL("INSERT INTO alarm VALUES (1, 0, 0, 0, 0, 0, 0, '', '0.5')")
        connection.execSQL("INSERT INTO timer VALUES (1, '3.0', '')")
        // The column is read as text, so integers come back in decimal form, such as "15".
        fun alarm(column: String) = connection.text("SELECT $column FROM alarm WHERE id = 1")

        // 19 to 20: the usual settings, in minutes
        NacAlarmDatabase.AddAutoDismissAndSnoozeSettingsToAllAlarmsMigration().onPostMigrate(connection)
        // Each 0 became a default: 15, 5 and -1.
        assertEquals(listOf("15", "5", "-1"), listOf("auto_dismiss_time", "snooze_duration", "max_snooze").map(::alarm))

        // 28 to 29: minutes become seconds
        connection.execSQL("UPDATE alarm SET auto_snooze_time = 10")
        // auto_snooze_time is set to 10 first, so all three values show the multiplication by 60:
        // 15 becomes 900, 10 becomes 600 and 5 becomes 300.
        NacAlarmDatabase.ConvertDismissAndSnoozeOptionsFromMinutesToSecondsMigration().onPostMigrate(connection)
        assertEquals(listOf("900", "600", "300"), listOf("auto_dismiss_time", "auto_snooze_time", "snooze_duration").map(::alarm))

        // 29 to 30: a value converted twice is divided again; one within an hour stays
        connection.execSQL("UPDATE alarm SET auto_dismiss_time = 54000, snooze_duration = 3600")
        // 54000 is 900 multiplied by 60 a second time, so dividing by 60 gives 900; 600 and 3600
        // are kept.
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
        // The empty on duration becomes "1.0", while the off duration of "0.5" is kept.
        assertEquals(listOf("1.0", "0.5"), listOf("flashlight_on_duration", "flashlight_off_duration").map(::alarm))
        // On the timer, "3.0" is kept and the empty off duration becomes "1.0".
        assertEquals("3.0", connection.text("SELECT flashlight_on_duration FROM timer"))
        assertEquals("1.0", connection.text("SELECT flashlight_off_duration FROM timer"))
        connection.close()
    }

    @Test
    fun nfcTagTableIsDroppedEmptyAndCleared() {
        val connection = AndroidSQLiteDriver().open(":memory:")
        connection.execSQL(create("15_16", "nfc_tag"))
        connection.execSQL("INSERT INTO nfc_tag (name, nfc_id) VALUES ('Door', '1')")
        // The table is emptied and left in place with its unique index, which the duplicate insert
        // below then runs into.
        NacAlarmDatabase.DropNfcTagTableMigration().onPostMigrate(connection)
        assertEquals("0", connection.text("SELECT COUNT(*) FROM nfc_tag"))

        // Its unique index is back with it, and clearing deletes every tag
        connection.execSQL("INSERT INTO nfc_tag (name, nfc_id) VALUES ('Door', '1')")
        // This row has the same nfc_id of '1' as the row already there, so the unique index
        // rejects it and execSQL throws.
        assertTrue(runCatching { connection.execSQL("INSERT INTO nfc_tag (name, nfc_id) VALUES ('Desk', '1')") }.isFailure)
        NacAlarmDatabase.ClearNfcTagTableMigration().onPostMigrate(connection)
        assertEquals("0", connection.text("SELECT COUNT(*) FROM nfc_tag"))
        connection.close()
    }
}
