/*
 * Drives each card action on the main screen's alarm list and checks the saved row, the schedule,
 * the toasts and the card's views. Alarms are inserted before the activity opens. layOut measures
 * the list and advances the main looper so that cards get bound, and cardsOnceRead waits for the
 * adapter to receive a new list after a save. Results are awaited from the database with saved,
 * and each options dialog is found by using its class name as the fragment tag.
 */
package com.garnolor.card

import android.app.AlarmManager
import android.app.Application
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garnolor.R
import com.garnolor.alarm.NacAlarm
import com.garnolor.alarm.activealarm.NacActiveAlarmActivity
import com.garnolor.alarm.activealarm.NacActiveAlarmService
import com.garnolor.alarm.options.NacAlarmOptionsDialog
import com.garnolor.alarm.options.dismissoptions.NacDismissOptionsDialog
import com.garnolor.alarm.options.flashlight.NacFlashlightOptionsDialog
import com.garnolor.alarm.options.snoozeoptions.NacSnoozeOptionsDialog
import com.garnolor.awaitAlarm
import com.garnolor.db.NacAlarmDatabase
import com.garnolor.main.NacMainActivity
import com.garnolor.resetDatabase
import com.garnolor.texts
import com.garnolor.util.NacCalendar
import com.garnolor.waitFor
import com.google.android.material.button.MaterialButton
import java.time.Duration
import java.util.Calendar
import java.util.EnumSet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The main screen's list: each card handler, through the real activity, list and database.
 */
@RunWith(RobolectricTestRunner::class)
class NacAlarmListTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    private val db = NacAlarmDatabase.getInstance(context)

    private val dao = db.alarmDao()

    /**
     * Set by openAll or by a test itself; layOut, cardsOnceRead and dialog all read it.
     */
    private lateinit var activity: NacMainActivity

    @After
    fun tearDown() = resetDatabase()

    /** Saves [alarm], opens the main screen and returns the alarm's card. */
    private fun open(alarm: NacAlarm) = openAll(alarm).single()

    /** Saves [alarms], opens the main screen and returns their cards, in the list's order. */
    private fun openAll(vararg alarms: NacAlarm): List<NacCardHolder> {
        // The ids from insert are written back so that saved can look each alarm up later.
        alarms.forEach { it.id = runBlocking { dao.insert(it) } }
        // The activity opens after the inserts, so its first read of the list includes them.
        activity = Robolectric.buildActivity(NacMainActivity::class.java).setup().get()
        var cards = listOf<NacCardHolder>()
        waitFor {
            // filterIsInstance drops positions with no laid-out card, which come back null. The
            // wait therefore ends only once every alarm has a bound card.
            cards = layOut().filterIsInstance<NacCardHolder>()
            cards.size == alarms.size
        }
        return cards
    }

    /** The cards, once the list has read the alarms anew and they satisfy [done]. */
    private fun cardsOnceRead(done: (List<NacAlarm>) -> Boolean): List<NacCardHolder> {
        val adapter = activity.findViewById<RecyclerView>(R.id.alarm_list).adapter as NacCardAdapter
        // Holding on to the list shown now lets the wait below ignore it and accept only a later
        // one.
        val before = adapter.currentList
        var cards = listOf<NacCardHolder>()
        waitFor {
            cards = layOut().filterIsInstance<NacCardHolder>()
            // The identity check waits for a new list instead of testing done against the old one,
            // which would still hold stale values.
            cards.size == before.size && adapter.currentList !== before && done(adapter.currentList)
        }
        return cards
    }

    /** Lays the list out, lets its animations end, and returns the card at each position. */
    private fun layOut(): List<RecyclerView.ViewHolder?> {
        val list = activity.findViewById<RecyclerView>(R.id.alarm_list)
        // measure(0, 0) passes UNSPECIFIED specs, and layout then gives the list a fixed 1080 by
        // 1920 area to place cards in.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Advancing the paused main looper by 500 ms lets item animations finish before the
        // holders are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // findViewHolderForAdapterPosition gives null for any position that has no laid-out card.
        return List(list.adapter!!.itemCount) { list.findViewHolderForAdapterPosition(it) }
    }

    /** The alarm as the database holds it, once [done] holds for it. */
    private fun saved(alarm: NacAlarm, done: (NacAlarm?) -> Boolean = { true }) = dao.awaitAlarm(alarm.id, done)

    private fun <T : View> NacCardHolder.view(id: Int): T = itemView.findViewById(id)

    private fun nextScheduled() = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm

    /** The options dialog of the given type that the card opened. */
    private fun <T : NacAlarmOptionsDialog> dialog(type: Class<T>): T {
        // A shown dialog's fragment appears only after its commit runs, so the lookup by simple
        // name is retried until it is found.
        waitFor { activity.supportFragmentManager.findFragmentByTag(type.simpleName) != null }
        return type.cast(activity.supportFragmentManager.findFragmentByTag(type.simpleName))!!
    }

    /**
     * The positive button acts as OK in every options dialog.
     */
    private fun NacAlarmOptionsDialog.ok() {
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun addButtonAddsAnAlarmAndItsStatistic() {
        activity = Robolectric.buildActivity(NacMainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.fab_add_alarm).performClick()
        // The alarm row and its created statistic may be written at different times, so the wait
        // covers both.
        waitFor { runBlocking { dao.getAllAlarms().size == 1 }
            && db.texts("SELECT COUNT(*) FROM alarm_created_statistic") == listOf("1") }
        assertTrue(runBlocking { dao.getAllAlarms() }.single().isEnabled)
        // Scheduling follows the insert, so it is awaited on its own.
        waitFor { nextScheduled() != null }
    }

    @Test
    fun switchTurnsTheAlarmOffAndOn() {
        // A snooze count of 2 shows that turning the alarm off resets it to 0.
        val alarm = NacAlarm().apply { hour = 6; isEnabled = true; snoozeCount = 2 }
        val card = open(alarm)
        val switch = card.view<CompoundButton>(R.id.nac_switch)
        assertTrue(switch.isChecked)

        switch.performClick()
        // The wait ends once the disabled state is saved; the toast and the empty schedule are
        // checked after it.
        val off = saved(alarm) { it!!.isEnabled.not() }!!
        assertEquals(0, off.snoozeCount)
        assertEquals(context.getString(R.string.message_alarm_disabled), ShadowToast.getTextOfLatestToast())
        assertNull(nextScheduled())

        switch.performClick()
        saved(alarm) { it!!.isEnabled }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Alarm in"))
        // getNextAlarmDay reads only hour, minute and days, which turning the alarm off and on
        // again leaves as they were.
        assertEquals(NacCalendar.getNextAlarmDay(off, false).timeInMillis, nextScheduled()!!.triggerAtMs)
    }

    @Test
    fun clickExpandsAndCollapses() {
        val card = open(NacAlarm())
        val header = card.view<View>(R.id.nac_header)
        // The header toggles the card, and the extra section shows only while the card is
        // expanded.
        assertTrue(card.isCollapsed())
        header.performClick()
        assertTrue(card.isExpanded())
        assertEquals(View.VISIBLE, card.view<View>(R.id.nac_extra).visibility)
        header.performClick()
        assertTrue(card.isCollapsed())
    }

    @Test
    fun eachCardKeepsItsOwnExpandedState() {
        // Three enabled alarms at 6, 7 and 8; the first repeats on Monday, so its repeat button
        // has days to clear.
        val alarms = List(3) { NacAlarm().apply { hour = 6 + it; isEnabled = true } }
        alarms[0].apply { shouldRepeat = true; days = EnumSet.of(NacCalendar.Day.MONDAY) }
        val cards = openAll(*alarms.toTypedArray())
        cards[0].view<View>(R.id.nac_header).performClick()
        // Switching card 1 off saves it and brings a new list to every card, and card 0 must keep
        // its expansion through that.
        cards[1].view<View>(R.id.nac_switch).performClick()
        var shown = cardsOnceRead { !it[1].isEnabled }
        assertEquals(listOf(true, false, false), shown.map { it.isExpanded() })

        // A second new list, from clearing card 0's days, must also leave the expanded states as
        // they were.
        shown[0].view<View>(R.id.nac_repeat).performLongClick()
        shown = cardsOnceRead { it[0].days.isEmpty() }
        assertEquals(listOf(true, false, false), shown.map { it.isExpanded() })
    }

    @Test
    fun addedAlarmIsScrolledTo() {
        // Alarms at the new alarm's hour fill the screen, and the new one comes after them
        val hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24
        // The hour wraps past midnight: at 23:30 it is 0.
        repeat(9) { runBlocking { dao.insert(NacAlarm().apply { this.hour = hour }) } }
        activity = Robolectric.buildActivity(NacMainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.alarm_list)
        activity.findViewById<View>(R.id.fab_add_alarm).performClick()
        // Scheduled once its id is known, and in the list: both are needed before it scrolls
        waitFor {
            // Each round advances the looper clock by 500 ms so the smooth scroll can progress.
            // peek looks at the schedule without taking from it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            shadowOf(context.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm() != null
                && list.adapter!!.itemCount == 10 && !list.layoutManager!!.isSmoothScrolling
        }
        val card = list.findViewHolderForAdapterPosition(9)!!.itemView
        // The whole card lies within the list's height.
        assertTrue(card.top >= 0 && card.bottom <= list.height)
    }

    @Test
    fun timePickerSetsTheTime() {
        val alarm = NacAlarm().apply { hour = 5 }
        val card = open(alarm)
        card.view<View>(R.id.nac_time).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // updateTime sets the picker's fields, and the positive button then hands 21:45 to the
        // card's listener.
        picker.updateTime(21, 45)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val read = saved(alarm) { it!!.hour == 21 }!!
        assertEquals(45, read.minute)
        // After a time is picked, the alarm is enabled and scheduled.
        assertTrue(read.isEnabled)
        assertNotNull(nextScheduled())
    }

    @Test
    fun repeatLongClickClearsTheDays() {
        val alarm = NacAlarm().apply {
            shouldRepeat = true
            days = EnumSet.of(NacCalendar.Day.MONDAY, NacCalendar.Day.FRIDAY)
        }
        val card = open(alarm)
        // Before the long click, the summary shows the set days by their short names.
        assertEquals("Mon, Fri", card.view<TextView>(R.id.nac_summary_days).text)
        card.view<View>(R.id.nac_repeat).performLongClick()

        val read = saved(alarm) { it!!.days.isEmpty() }!!
        // Clearing the days also turns repeating off, and the summary falls back to the days_once
        // text.
        assertFalse(read.shouldRepeat)
        assertFalse(card.view<CompoundButton>(R.id.nac_day_monday).isChecked)
        assertEquals(context.getString(R.string.days_once),
            card.view<TextView>(R.id.nac_summary_days).text)
    }

    @Test
    fun dismissEarlySkipsARepeatingAlarmsNextTime() {
        val alarm = NacAlarm().apply {
            hour = 8; isEnabled = true; canDismissEarly = true; shouldRepeat = true
            days = EnumSet.allOf(NacCalendar.Day::class.java)
        }
        val card = open(alarm)
        val button = card.view<View>(R.id.nac_dismiss_early)
        // The button shows only because canDismissEarly is set; the options test shows it hidden
        // without that.
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()

        val next = NacCalendar.getNextAlarmDay(alarm, false).timeInMillis
        // The stored time is the occurrence being dismissed, the next one without skipping.
        // Example: on Tuesday at 09:00 that is Wednesday 08:00, and the schedule moves on to
        // Thursday 08:00.
        saved(alarm) { it!!.timeOfDismissEarlyAlarm == next }
        assertEquals(View.GONE, button.visibility)
        assertEquals(NacCalendar.getNextAlarmDay(alarm, true).timeInMillis, nextScheduled()!!.triggerAtMs)
    }

    @Test
    fun dismissEarlyTurnsAOneTimeAlarmOff() {
        val alarm = NacAlarm().apply { isEnabled = true; canDismissEarly = true }
        open(alarm).view<View>(R.id.nac_dismiss_early).performClick()
        saved(alarm) { !it!!.isEnabled }
        // A one-time alarm dismissed early is turned off rather than skipped, so nothing is
        // scheduled.
        assertNull(nextScheduled())
    }

    @Test
    fun mediaOpensThePickerAndSavesTheChoice() {
        val alarm = NacAlarm().apply { mediaPath = "content://media/1"; mediaTitle = "Old" }
        val card = open(alarm)
        card.view<View>(R.id.nac_media).performClick()
        // The picker opens as a fragment on the back stack, so the entry count shows that it is
        // open.
        waitFor { activity.supportFragmentManager.backStackEntryCount == 1 }
        // The newest fragment's root view is the list of choices, with the default media first.
        val list = activity.supportFragmentManager.fragments.last().requireView() as ListView
        assertEquals(context.getString(R.string.default_media), list.adapter.getItem(0))
        list.performItemClick(list, 0, 0)

        // Choosing the default clears both path and title, and the picker then leaves the back
        // stack.
        val read = saved(alarm) { it!!.mediaPath.isEmpty() }!!
        assertEquals("", read.mediaTitle)
        waitFor { activity.supportFragmentManager.backStackEntryCount == 0 }
    }

    @Test
    fun dismissAndSnoozeOptionsAreSaved() {
        val alarm = NacAlarm().apply { isEnabled = true }
        val card = open(alarm)

        // Without canDismissEarly, the card hides its dismiss-early button.
        assertEquals(View.GONE, card.view<View>(R.id.nac_dismiss_early).visibility)
        card.view<View>(R.id.nac_dismiss_options).performClick()
        val dismiss = dialog(NacDismissOptionsDialog::class.java)
        // Clicking a container row toggles its switch, as the isChecked check after the easy
        // snooze row confirms.
        dismiss.dialog!!.findViewById<View>(R.id.dismiss_early_container).performClick()
        dismiss.ok()
        saved(alarm) { it!!.canDismissEarly }
        // The card shows the button only after the list rebinds it with the saved alarm.
        waitFor { card.view<View>(R.id.nac_dismiss_early).visibility == View.VISIBLE }

        card.view<View>(R.id.nac_snooze_options).performClick()
        val snooze = dialog(NacSnoozeOptionsDialog::class.java)
        snooze.dialog!!.findViewById<View>(R.id.easy_snooze_container).performClick()
        assertTrue(snooze.easySnoozeSwitch.isChecked)
        snooze.ok()

        // The alarm fires, and a tap on its screen's background snoozes it
        nextScheduled()!!.operation!!.send()
        // Sending the scheduled PendingIntent starts the service as the system would, with the
        // intent taken from Robolectric's record.
        val service = Robolectric.buildService(NacActiveAlarmService::class.java,
            shadowOf(context).nextStartedService).create().startCommand(0, 1)
        var screen: Intent? = null
        waitFor { screen = shadowOf(context).nextStartedActivity; screen != null }
        val ringing = Robolectric.buildActivity(NacActiveAlarmActivity::class.java, screen).setup().get()
        waitFor { ringing.layoutHandler != null }
        // Unlike the same tap in the active-alarm test, easy snooze is on here, so the tap sends a
        // snooze to the service.
        ringing.findViewById<View>(R.id.alarm_layout).performClick()
        assertEquals(NacActiveAlarmService.ACTION_SNOOZE, shadowOf(context).nextStartedService.action)
        // Destroying the service runs its onDestroy, which startCommand alone never does.
        service.destroy()
    }

    @Test
    fun flashlightTurnsOnAndItsBlinkRestartsTheFlashlight() {
        val cameras = context.getSystemService(CameraManager::class.java)
        // A camera whose characteristics report a flash lets the flashlight code find a torch.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("0", characteristics)

        val alarm = NacAlarm()
        val card = open(alarm)
        // The first tap turns the flashlight option on and opens its options dialog.
        card.view<View>(R.id.nac_flashlight).performClick()
        saved(alarm) { it!!.shouldUseFlashlight }

        val dialog = dialog(NacFlashlightOptionsDialog::class.java)
        val onDuration = dialog.dialog!!.findViewById<EditText>(R.id.flashlight_on_duration)
        // The duration fields stay disabled while blinking is off.
        assertFalse(onDuration.isEnabled)
        dialog.dialog!!.findViewById<View>(R.id.flashlight_try_button).performClick()
        assertTrue(dialog.flashlight.isRunning)
        assertTrue(shadowOf(cameras).getTorchMode("0"))

        // Blinking now: the durations count, and the running flashlight starts blinking
        onDuration.setText("0.5")
        // The 0.5-second on time was typed while the field was still disabled, and it counts once
        // blinking turns on.
        dialog.dialog!!.findViewById<View>(R.id.flashlight_blink_container).performClick()
        assertTrue(dialog.blinkSwitch.isChecked)
        assertTrue(onDuration.isEnabled)
        assertTrue(dialog.flashlight.isRunning)
        // After 600 ms, past the 500 ms on time, the blinking torch is off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertFalse(shadowOf(cameras).getTorchMode("0"))

        dialog.ok()
        val read = saved(alarm) { it!!.shouldBlinkFlashlight }!!
        // The on duration is stored as the text that was typed, here 0.5.
        assertEquals("0.5", read.flashlightOnDuration)
    }

    @Test
    fun ringingAlarmCannotBeChanged() {
        val alarm = NacAlarm().apply { isActive = true }
        val card = open(alarm)
        val button = card.view<MaterialButton>(R.id.nac_flashlight)
        // A ringing alarm's card refuses the change: the button unchecks again, and a toast
        // explains why.
        button.performClick()
        assertFalse(button.isChecked)
        assertEquals(context.getString(R.string.error_message_modify_active_alarm),
            ShadowToast.getTextOfLatestToast())
        // Nothing was saved, so a single read is enough.
        assertFalse(saved(alarm)!!.shouldUseFlashlight)
    }
}
