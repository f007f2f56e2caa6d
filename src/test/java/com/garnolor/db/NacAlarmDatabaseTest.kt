package com.garnolor.db

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.garnolor.alarm.NacAlarm
import com.garnolor.alarm.options.nfc.db.NacNfcTag
import com.garnolor.resetDatabase
import com.garnolor.statistics.db.NacAlarmCreatedStatistic
import com.garnolor.statistics.db.NacAlarmDeletedStatistic
import com.garnolor.statistics.db.NacAlarmDismissedStatistic
import com.garnolor.statistics.db.NacAlarmMissedStatistic
import com.garnolor.statistics.db.NacAlarmSnoozedStatistic
import com.garnolor.timer.db.NacTimer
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
 * writes and reads a row.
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
        alarm.id = db.alarmDao().insert(alarm)
        val read = db.alarmDao().findAlarm(alarm.id)!!
        assertEquals(7, read.hour)
        assertEquals(alarm.days, read.days)

        val timer = NacTimer().apply { duration = 90 }
        timer.id = db.timerDao().insert(timer)
        timer.isActive = true
        db.timerDao().update(timer)
        assertEquals(90L, db.timerDao().getActiveTimers().single().duration)

        db.nfcTagDao().insert(NacNfcTag("Door", "04:A2"))
        assertEquals("04:A2", db.nfcTagDao().allNfcTags().first().single().nfcId)

        db.alarmCreatedStatisticDao().insert(NacAlarmCreatedStatistic())
        db.alarmDeletedStatisticDao().insert(NacAlarmDeletedStatistic().apply { describe(alarm) })
        db.alarmDismissedStatisticDao().insert(NacAlarmDismissedStatistic().apply { usedNfc = true })
        db.alarmMissedStatisticDao().insert(NacAlarmMissedStatistic().apply { alarmId = alarm.id })
        db.alarmSnoozedStatisticDao().insert(NacAlarmSnoozedStatistic().apply { duration = 300 })
        assertEquals(1, db.alarmCreatedStatisticDao().getAll().size)
        assertEquals(7, db.alarmDeletedStatisticDao().getAll().single().hour)
        assertEquals(true, db.alarmDismissedStatisticDao().getAll().single().usedNfc)
        assertEquals(alarm.id, db.alarmMissedStatisticDao().getAll().single().alarmId)
        assertEquals(300L, db.alarmSnoozedStatisticDao().getAll().single().duration)

        // Opened at the latest version, in the file the export copies
        assertEquals(45, db.openHelper.readableDatabase.version)
        assertEquals(context.createDeviceProtectedStorageContext()
            .getDatabasePath(NacAlarmDatabase.DATABASE_NAME).path, db.openHelper.readableDatabase.path)
    }
}
