/*
 * Drives the active-alarm service, its notification and its screen end to end under Robolectric.
 * Alarms are inserted straight into the database. Started-service and started-activity intents are
 * taken from Robolectric's record and fed back by hand, and one ServiceController is reused so
 * that later intents reach the service already running. Results are read from the alarm rows, from
 * the statistic tables through raw SQL, and from the shadow AlarmManager's schedule.
 */
package com.garnolor.alarm.activealarm

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garnolor.R
import com.garnolor.alarm.NacAlarm
import com.garnolor.awaitAlarm
import com.garnolor.db.NacAlarmDatabase
import com.garnolor.main.NacMainActivity
import com.garnolor.resetDatabase
import com.garnolor.texts
import com.garnolor.system.scheduler.NacScheduler
import com.garnolor.util.NacCalendar
import com.garnolor.waitFor
import java.util.EnumSet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * An alarm goes off: its service rings it with a notification and its screen, and the screen
 * snoozes or dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
class NacActiveAlarmTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * JUnit makes a new instance for each test, so after the previous test's reset this
     * getInstance call opens a fresh database.
     */
    private val db = NacAlarmDatabase.getInstance(app)

    /**
     * The shadow only records schedules; the tests fire them by sending the stored PendingIntent.
     */
    private val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * Granted so the service may post the notification that the tests read back.
     */
    @Before
    fun setUp() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    @After
    fun tearDown() = resetDatabase()

    /**
     * The row id from insert is written back so that later lookups by alarm.id find the row, and
     * apply returns the same alarm.
     */
    private fun insert(alarm: NacAlarm) = alarm.apply { id = runBlocking { db.alarmDao().insert(this@apply) } }

    private fun saved(alarm: NacAlarm, done: (NacAlarm?) -> Boolean) = db.alarmDao().awaitAlarm(alarm.id, done)

    /** Runs the service with [intent], on [controller] when it runs already. */
    private fun deliver(intent: Intent, controller: ServiceController<NacActiveAlarmService>? = null) =
        (controller ?: Robolectric.buildService(NacActiveAlarmService::class.java, intent).create())
            .withIntent(intent).startCommand(0, 1)

    /** Snoozes or dismisses as [intent] says, and waits until the service stops itself. */
    private fun end(intent: Intent, controller: ServiceController<NacActiveAlarmService>? = null) {
        // When a controller is passed, the intent reaches the already running service instead of a
        // newly created one.
        val running = deliver(intent, controller)
        // destroy runs onDestroy only after the shadow reports that the service stopped itself.
        waitFor { shadowOf(running.get()).isStoppedBySelf }
        running.destroy()
    }

    @Test
    fun scheduledAlarmRingsAndSnoozes() {
        // snoozeDuration counts seconds here: 600 shows up later as a schedule about 600000 ms
        // ahead.
        val alarm = insert(NacAlarm().apply { hour = 7; isEnabled = true; name = "Work"; snoozeDuration = 600 })
        NacScheduler.update(app, alarm)

        // The system delivers the scheduled intent, which starts the service
        alarmManager.nextScheduledAlarm!!.operation!!.send()
        // Sending the PendingIntent started a service, which Robolectric records, and
        // nextStartedService takes that intent off the record.
        val started = shadowOf(app).nextStartedService
        assertEquals(NacActiveAlarmService::class.java.name, started.component!!.className)
        val service = deliver(started)
        // peek leaves the screen intent in place for nextStartedActivity below.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(saved(alarm) { true }!!.isActive)

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification(NacActiveAlarmNotification.ID)
        assertEquals("Work", shadowOf(notification).contentTitle.toString())
        assertEquals("07:00", shadowOf(notification).contentText.toString())
        val screen = shadowOf(app).nextStartedActivity
        assertEquals(NacActiveAlarmActivity::class.java.name, screen.component!!.className)

        // The screen snoozes it
        val activity = Robolectric.buildActivity(NacActiveAlarmActivity::class.java, screen).setup().get()
        // layoutHandler is set once the screen has its alarm, so the views are read only after
        // that.
        waitFor { activity.layoutHandler != null }
        assertEquals("07:00", activity.findViewById<TextView>(R.id.alarm_time).text)
        activity.findViewById<View>(R.id.snooze_button).performClick()
        // The screen finishes at once. The snooze itself arrives as the next started-service
        // intent, which is handed to the running service.
        assertTrue(activity.isFinishing)
        // before is taken just ahead of the snooze, so a 600-second snooze must land between
        // 599000 and 601000 ms after it.
        val before = System.currentTimeMillis()
        end(shadowOf(app).nextStartedService, service)

        val snoozed = saved(alarm) { true }!!
        assertEquals(1, snoozed.snoozeCount)
        assertFalse(snoozed.isActive)
        // Joining two columns into one text checks the duration and the alarm id of a single row
        // at once.
        assertEquals(listOf("600 ${alarm.id}"),
            db.texts("SELECT duration || ' ' || alarm_id FROM alarm_snoozed_statistic"))
        val next = alarmManager.nextScheduledAlarm!!.triggerAtMs
        assertTrue(next - before in 599_000..601_000)
    }

    @Test
    fun dismissTurnsAOneTimeAlarmOffAndReschedulesARepeatingOne() {
        // once starts active, as though it were ringing. daily rings at 8:00 every day and has not
        // been scheduled yet.
        val once = insert(NacAlarm().apply { hour = 7; isEnabled = true; isActive = true })
        val daily = insert(NacAlarm().apply {
            hour = 8; isEnabled = true; shouldRepeat = true
            days = EnumSet.allOf(NacCalendar.Day::class.java)
        })

        end(NacActiveAlarmService.getStartIntent(app, once, NacActiveAlarmService.ACTION_DISMISS))
        // Waiting for isActive to turn false makes sure the dismiss was saved before isEnabled is
        // read.
        assertFalse(saved(once) { !it!!.isActive }!!.isEnabled)
        // Dismissing a one-time alarm schedules nothing, and daily was never scheduled, so the
        // schedule is empty.
        assertNull(alarmManager.nextScheduledAlarm)

        end(NacActiveAlarmService.getStartIntent(app, daily, NacActiveAlarmService.ACTION_DISMISS))
        assertTrue(saved(daily) { !it!!.isActive }!!.isEnabled)
        // With every day set, the next occurrence without skipping is the first 8:00 after now.
        assertEquals(NacCalendar.getNextAlarmDay(daily, false).timeInMillis,
            alarmManager.nextScheduledAlarm!!.triggerAtMs)
        assertEquals(listOf(once.id, daily.id).map { it.toString() },
            db.texts("SELECT alarm_id FROM alarm_dismissed_statistic ORDER BY id"))

        // One that should be deleted is
        val deleted = insert(NacAlarm().apply { isEnabled = true; shouldDeleteAfterDismissed = true })
        end(NacActiveAlarmService.getStartIntent(app, deleted, NacActiveAlarmService.ACTION_DISMISS))
        // A done of { true } accepts null, which is how a deleted row reads.
        assertNull(saved(deleted) { true })
    }

    @Test
    fun twoAlarmsRingOneAfterTheOther() {
        val first = insert(NacAlarm().apply { hour = 7; isEnabled = true; name = "First" })
        val second = insert(NacAlarm().apply { hour = 7; isEnabled = true; name = "Second" })
        // An intent without an action makes the service ring the first alarm and start its screen.
        val service = deliver(NacActiveAlarmService.getStartIntent(app, first))
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(NacActiveAlarmActivity::class.java,
            shadowOf(app).nextStartedActivity).setup()
        deliver(NacActiveAlarmService.getStartIntent(app, second), service)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }

        // The screen shows the alarm it is given, and dismissing it goes on with the other one
        screen.newIntent(shadowOf(app).nextStartedActivity)
        // newIntent gave the second alarm to the screen that already exists, rather than building
        // another. The wait ends once the screen shows that alarm.
        waitFor { screen.get().layoutHandler?.alarm?.id == second.id }
        assertEquals("Second", screen.get().findViewById<TextView>(R.id.alarm_name).text)
        screen.get().findViewById<View>(R.id.dismiss_button).performClick()
        // The dismiss goes to the same service, which then brings back the first alarm, still
        // pending.
        deliver(shadowOf(app).nextStartedService, service)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(first.id, shadowOf(app).nextStartedActivity
            .getLongExtra(NacActiveAlarmService.EXTRA_ALARM_ID, 0))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification(NacActiveAlarmNotification.ID)
        assertEquals("First", shadowOf(notification).contentTitle.toString())
        assertTrue(saved(first) { true }!!.isActive)

        // Snoozing it ends the service
        end(NacActiveAlarmService.getStartIntent(app, first, NacActiveAlarmService.ACTION_SNOOZE), service)
        // Each row is awaited in its final state: second dismissed and so disabled, first snoozed
        // once and still enabled.
        val dismissed = saved(second) { !it!!.isEnabled }!!
        val snoozed = saved(first) { it!!.snoozeCount == 1 }!!
        assertFalse(dismissed.isActive || snoozed.isActive)
        assertTrue(snoozed.isEnabled)
        assertEquals(listOf(second.id.toString()), db.texts("SELECT alarm_id FROM alarm_dismissed_statistic"))
        assertEquals(listOf(first.id.toString()), db.texts("SELECT alarm_id FROM alarm_snoozed_statistic"))
    }

    @Test
    fun easySnoozeTapDoesNothingWhenOff() {
        // The alarm is active but easy snooze is not turned on, so a tap on the background should
        // do nothing.
        val alarm = insert(NacAlarm().apply { hour = 7; isActive = true })
        val intent = NacActiveAlarmActivity.getStartIntent(app, alarm)
        val activity = Robolectric.buildActivity(NacActiveAlarmActivity::class.java, intent).setup().get()
        waitFor { activity.layoutHandler != null }
        activity.findViewById<View>(R.id.alarm_layout).performClick()
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun mainScreenClearsAnAlarmLeftActive() {
        // The row says active with three snoozes, but no service is ringing it.
        val alarm = insert(NacAlarm().apply { hour = 7; isEnabled = true; isActive = true; snoozeCount = 3 })
        Robolectric.buildActivity(NacMainActivity::class.java).setup()
        var started: Intent? = null
        // The intent is kept from inside the lambda, since nextStartedService removes it from the
        // record.
        waitFor { started = shadowOf(app).nextStartedService; started != null }
        assertEquals(NacDismissErroneousActiveAlarmService::class.java.name, started!!.component!!.className)

        val service = Robolectric.buildService(NacDismissErroneousActiveAlarmService::class.java, started)
            .create().startCommand(0, 1).get()
        waitFor { shadowOf(service).isStoppedBySelf }
        // Clearing resets the snooze count and reschedules the next occurrence, without a skip.
        assertEquals(0, saved(alarm) { !it!!.isActive }!!.snoozeCount)
        assertEquals(NacCalendar.getNextAlarmDay(alarm, false).timeInMillis,
            alarmManager.nextScheduledAlarm!!.triggerAtMs)
    }
}
