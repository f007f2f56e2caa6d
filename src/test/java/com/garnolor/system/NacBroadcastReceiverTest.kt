/*
 * Sends system broadcasts addressed to the app's package under Robolectric, then checks what the
 * manifest's receivers do to the alarm database and the shadow alarm manager. Each test seeds rows
 * through the DAO and fires an action through broadcast(). It then polls with waitFor until the
 * expected effect shows, because that effect is not in place when sendBroadcast returns. Alarms
 * scheduled earlier are cancelled before each broadcast, so a count reflects only what that
 * broadcast scheduled. The database is reset after every test.
 */
package com.garnolor.system

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.garnolor.alarm.NacAlarm
import com.garnolor.db.NacAlarmDatabase
import com.garnolor.execute
import com.garnolor.resetDatabase
import com.garnolor.system.scheduler.NacScheduler
import com.garnolor.waitFor
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * The system's broadcasts reach the receivers of the manifest, which are injected and do their
 * work.
 */
@RunWith(RobolectricTestRunner::class)
class NacBroadcastReceiverTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The tests seed rows and read results through this instance.
     */
    private val db = NacAlarmDatabase.getInstance(app)

    private val alarmManager = app.getSystemService(AlarmManager::class.java)

    @After
    fun tearDown() = resetDatabase()

    /** Sends [action] and waits until [done]. */
    private fun broadcast(action: String, done: () -> Boolean) {
        // setPackage limits delivery to this app's receivers, so only the manifest's own receivers
        // for the action get it.
        app.sendBroadcast(Intent(action).setPackage(app.packageName))
        // waitFor polls done. The caller's assertions run only after done has returned true.
        waitFor(done)
    }

    @Test
    fun startTimeAndAirplaneModeRescheduleTheAlarmsThatAreOn() {
        runBlocking {
            // One enabled alarm and one disabled alarm, so each action must schedule exactly one
            // alarm: the enabled one.
            db.alarmDao().insert(NacAlarm().apply { hour = 6; isEnabled = true })
            db.alarmDao().insert(NacAlarm().apply { hour = 7 })
        }
        for (action in listOf(Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIME_CHANGED,
            Intent.ACTION_AIRPLANE_MODE_CHANGED)) {
            // Clears whatever the previous action scheduled, so a size of 1 must come from this
            // broadcast.
            shadowOf(alarmManager).scheduledAlarms.forEach { alarmManager.cancel(it.operation) }
            broadcast(action) { shadowOf(alarmManager).scheduledAlarms.size == 1 }
        }
    }

    @Test
    fun timeAndAirplaneModeLeaveASnoozedAlarmAtItsSnoozeTime() {
        // The snoozed alarm is scheduled five minutes ahead instead of at its six o'clock time.
        // The receivers must keep it there.
        val snoozed = NacAlarm().apply { hour = 6; isEnabled = true; snoozeCount = 1 }
        val other = NacAlarm().apply { hour = 7; isEnabled = true }
        // insert returns the row id. It is stored back on each alarm so NacScheduler can address
        // that alarm.
        runBlocking { listOf(snoozed, other).forEach { it.id = db.alarmDao().insert(it) } }
        val snoozeTime = Calendar.getInstance().apply { add(Calendar.MINUTE, 5) }
        NacScheduler.add(app, snoozed, snoozeTime)
        for (action in listOf(Intent.ACTION_TIME_CHANGED, Intent.ACTION_AIRPLANE_MODE_CHANGED)) {
            // Only the other alarm is cancelled each round. The receiver must bring it back and
            // keep the snoozed one, which gives two scheduled alarms.
            NacScheduler.cancel(app, other)
            broadcast(action) { shadowOf(alarmManager).scheduledAlarms.size == 2 }
            // The snooze trigger time must still be among the scheduled times, not replaced by the
            // six o'clock time.
            assertTrue(snoozeTime.timeInMillis in shadowOf(alarmManager).scheduledAlarms.map { it.triggerAtMs })
        }
    }

    @Test
    fun exactAlarmPermissionReschedulesOnceGranted() {
        runBlocking { db.alarmDao().insert(NacAlarm().apply { hour = 6; isEnabled = true }) }
        val action = AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED
        // Still denied: nothing is scheduled in the time the granted receiver takes
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        // A deadline is used here because an outcome where nothing happens cannot be polled for;
        // the test waits one second instead.
        val end = System.currentTimeMillis() + 1_000
        broadcast(action) { System.currentTimeMillis() > end }
        assertNull(shadowOf(alarmManager).nextScheduledAlarm)

        // Once exact alarms are allowed, the same action must lead to a scheduled alarm.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        broadcast(action) { shadowOf(alarmManager).nextScheduledAlarm != null }
    }

    @Test
    fun shutdownClearsWhatIsActive() {
        runBlocking {
            db.alarmDao().insert(NacAlarm().apply { isActive = true })
            // A raw insert that sets only is_active, which gives one active timer row.
            db.execute("INSERT INTO timer (is_active) VALUES (?)", 1)
        }
        broadcast(Intent.ACTION_SHUTDOWN) {
            // Both queries are polled together, because shutdown must clear the active state of
            // both the alarm and the timer.
            runBlocking { db.alarmDao().getActiveAlarms().isEmpty() && db.timerDao().getActiveTimers().isEmpty() }
        }
        // The alarm row itself stays; only its active state is cleared.
        assertEquals(1, runBlocking { db.alarmDao().getAllAlarms() }.size)
    }
}
