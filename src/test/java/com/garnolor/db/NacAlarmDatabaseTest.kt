/*
 * Creates NacAlarmDatabase from scratch through getInstance, then writes and reads one row through
 * each DAO: alarms, timers, NFC tags and three statistics tables. Rows that the test doesn't
 * insert through a DAO are written with the raw execute helper and read back through the DAO,
 * while the texts helper reads raw SQL results as strings. resetDatabase runs after the test.
 */
package com.garnolor.db

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.garnolor.alarm.NacAlarm
import com.garnolor.execute
import com.garnolor.resetDatabase
import com.garnolor.statistics.db.NacAlarmCreatedStatistic
import com.garnolor.statistics.db.NacAlarmDismissedStatistic
import com.garnolor.statistics.db.NacAlarmSnoozedStatistic
import com.garnolor.texts
import com.garnolor.util.NacCalendar
import java.util.EnumSet
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A fresh database: created at the latest version, in device-protected storage, and each DAO
 * that the app calls writes or reads a row.
 */
@RunWith(RobolectricTestRunner::class)
class NacAlarmDatabaseTest {

    @After
    fun tearDown() = resetDatabase()

    @Test
    fun freshDatabaseWritesAndReadsEveryTable() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = NacAlarmDatabase.getInstance(context)

        val alarm = NacAlarm().apply {
            hour = 7
            days = EnumSet.of(NacCalendar.Day.MONDAY, NacCalendar.Day.FRIDAY)
        }
        // insert returns the new row id, which is stored back so that findAlarm can look up the
        // same row.
        alarm.id = db.alarmDao().insert(alarm)
        val read = db.alarmDao().findAlarm(alarm.id)!!
        assertEquals(7, read.hour)
        // days is an EnumSet, so this equality shows that the set of days survives the round trip.
        assertEquals(alarm.days, read.days)

        db.execute("INSERT INTO timer (duration) VALUES (?)", 90)
        // getActiveTimers(false) is expected to return the one inactive timer; once it is marked
        // active and updated, the call with no argument returns it.
        val timer = db.timerDao().getActiveTimers(false).single()
        timer.isActive = true
        db.timerDao().update(timer)
        assertEquals(90L, db.timerDao().getActiveTimers().single().duration)

        db.execute("INSERT INTO nfc_tag (name, nfc_id) VALUES (?, ?)", "Door", "04:A2")
        assertEquals("04:A2", db.nfcTagDao().allNfcTags().first().single().nfcId)

        db.alarmCreatedStatisticDao().insert(NacAlarmCreatedStatistic())
        db.alarmDismissedStatisticDao().insert(NacAlarmDismissedStatistic().apply { usedNfc = true })
        // The hour of 7 in the check below reaches the statistic only through describe(alarm).
        db.alarmSnoozedStatisticDao().insert(NacAlarmSnoozedStatistic().apply { describe(alarm); duration = 300 })
        assertEquals(listOf("1"), db.texts("SELECT COUNT(*) FROM alarm_created_statistic"))
        // The Boolean usedNfc is stored as 1.
        assertEquals(listOf("1"), db.texts("SELECT used_nfc FROM alarm_dismissed_statistic"))
        // SQLite's || joins hour and duration into a single text, giving "7 300".
        assertEquals(listOf("7 300"), db.texts("SELECT hour || ' ' || duration FROM alarm_snoozed_statistic"))

        // Opened at the latest version, in the file the export copies
        assertEquals(45, db.openHelper.readableDatabase.version)
        // The file sits in device-protected storage under DATABASE_NAME.
        assertEquals(context.createDeviceProtectedStorageContext()
            .getDatabasePath(NacAlarmDatabase.DATABASE_NAME).path, db.openHelper.readableDatabase.path)
    }
}
