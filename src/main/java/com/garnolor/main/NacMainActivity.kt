/*
 * Shows every alarm as a card in a list fed by the alarm view model. It wires each card's
 * listeners back into this activity, so that edits are saved and rescheduled through updateAlarm.
 * The option buttons open dialogs that save through the same method, and the media button opens
 * the ringtone picker over the list. Adding an alarm inserts it, schedules it once the insert
 * returns it with its id, counts a created statistic and scrolls to its card. On creation the
 * activity also looks for alarms left marked active with no alarm service running.
 */
package com.garnolor.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.garnolor.R
import com.garnolor.alarm.NacAlarm
import com.garnolor.alarm.NacAlarmViewModel
import com.garnolor.alarm.activealarm.NacActiveAlarmService
import com.garnolor.alarm.activealarm.NacDismissErroneousActiveAlarmService
import com.garnolor.alarm.options.NacAlarmOptionsDialog
import com.garnolor.alarm.options.dismissoptions.NacDismissOptionsDialog
import com.garnolor.alarm.options.flashlight.NacFlashlightOptionsDialog
import com.garnolor.alarm.options.mediapicker.ringtone.NacAlarmRingtonePickerFragment
import com.garnolor.alarm.options.snoozeoptions.NacSnoozeOptionsDialog
import com.garnolor.card.NacCardAdapter
import com.garnolor.card.NacCardHolder
import com.garnolor.settings.NacMainSettingActivity
import com.garnolor.statistics.NacAlarmStatisticViewModel
import com.garnolor.system.scheduler.NacScheduler
import com.garnolor.view.quickToast
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * The main screen: the list of alarms, as cards, and a button that adds one.
 */
@AndroidEntryPoint
class NacMainActivity : Hilt_NacMainActivity() {

    /** The alarms. */
    private val alarmViewModel: NacAlarmViewModel by viewModels()

    /** The statistics. */
    private val statisticViewModel: NacAlarmStatisticViewModel by viewModels()

    /** The id of the alarm just added, whose card the list scrolls to once it holds it. */
    private var addedAlarmId = 0L

    /** The cards of the alarms. */
    private val cardAdapter = NacCardAdapter { card ->
        card.onCardSwitchChangedListener = NacCardHolder.OnCardSwitchChangedListener(this, card)
        card.onCardTimeClickedListener = NacCardHolder.OnCardTimeClickedListener(this, card)
        // Any edit made on a card saves the whole alarm and reschedules it.
        card.onCardUpdatedListener = NacCardHolder.OnCardUpdatedListener { _, alarm -> updateAlarm(alarm) }
        card.onCardDismissOptionsClickedListener =
            NacCardHolder.OnCardDismissOptionsClickedListener { _, alarm ->
                showOptions(NacDismissOptionsDialog(), alarm)
            }
        card.onCardSnoozeOptionsClickedListener =
            NacCardHolder.OnCardSnoozeOptionsClickedListener { _, alarm ->
                showOptions(NacSnoozeOptionsDialog(), alarm)
            }
        // The flashlight change is saved before any dialog opens. Turning the flashlight off is
        // therefore kept without a dialog, and turning it on also shows its options.
        card.onCardUseFlashlightChangedListener =
            NacCardHolder.OnCardUseFlashlightChangedListener { _, alarm ->
                updateAlarm(alarm)
                if (alarm.shouldUseFlashlight) {
                    showOptions(NacFlashlightOptionsDialog(), alarm)
                }
            }
        // The picker is added over the list and put on the back stack, so Back removes it and
        // shows the list again.
        card.onCardMediaClickedListener = NacCardHolder.OnCardMediaClickedListener { _, alarm ->
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, NacAlarmRingtonePickerFragment.newInstance(alarm))
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main)

        findViewById<RecyclerView>(R.id.alarm_list).apply {
            layoutManager = NacLayoutManager(context)
            adapter = cardAdapter
        }
        // submitList runs its callback once the list holds the new data, so a scroll waiting for a
        // new alarm can find that alarm's card.
        alarmViewModel.allAlarms.observe(this) { cardAdapter.submitList(it) { scrollToAddedAlarm() } }

        // A new alarm is at the next full hour, on, and is scheduled once it has an id
        findViewById<View>(R.id.fab_add_alarm).setOnClickListener {
            val alarm = NacAlarm().apply {
                // Example: at 23:40 the hour is (23 + 1) % 24 = 0, so the alarm is set for
                // midnight. The minute is not set here.
                hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24
                isEnabled = true
            }
            // Scheduling waits for this callback because the alarm's id comes from the insert.
            alarmViewModel.insert(alarm) {
                NacScheduler.update(this, it)
                addedAlarmId = it.id
                scrollToAddedAlarm()
            }
            // The created statistic is counted at the tap and does not wait for the insert's
            // callback.
            statisticViewModel.insertCreated()
        }

        // An alarm marked active with no service ringing it was left so by a crash
        lifecycleScope.launch {
            // The service check comes first, so the database is queried only when no active-alarm
            // service is running.
            if (!NacActiveAlarmService.isRunning
                && alarmViewModel.alarmRepository.getActiveAlarms().isNotEmpty()) {
                startService(Intent(this@NacMainActivity, NacDismissErroneousActiveAlarmService::class.java))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_settings) {
            startActivity(Intent(this, NacMainSettingActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Saves [alarm] and schedules it anew. */
    fun updateAlarm(alarm: NacAlarm) {
        alarmViewModel.update(alarm)
        NacScheduler.update(this, alarm)
    }

    /**
     * Scrolls to the card of the alarm just added, once the list holds it: the list may hear of
     * the new alarm before or after its id is known.
     */
    private fun scrollToAddedAlarm() {
        // indexOfFirst gives -1 while the new alarm is not in the list yet.
        val position = cardAdapter.currentList.indexOfFirst { it.id == addedAlarmId }
        if (position >= 0) {
            // The id is cleared before scrolling, so later list updates do not scroll again.
            addedAlarmId = 0
            findViewById<RecyclerView>(R.id.alarm_list).smoothScrollToPosition(position)
        }
    }

    /** Tells how long until [alarm] goes off, or that it is off. */
    fun showNextAlarm(cardHolder: NacCardHolder, alarm: NacAlarm) {
        val context = cardHolder.itemView.context
        if (!alarm.isEnabled) {
            quickToast(context, R.string.message_alarm_disabled)
            return
        }
        // Rounds up to whole minutes. Adding 59,999 ms before dividing by 60,000 turns 61 seconds
        // into 2 minutes and exactly 60 seconds into 1.
        val minutes = (NacScheduler.getNextTime(alarm).timeInMillis - System.currentTimeMillis()
            + 59_999) / 60_000
        // Example: 125 minutes gives the arguments 125 / 60 = 2 and 125 % 60 = 5.
        quickToast(context, getString(R.string.message_next_alarm, minutes / 60, minutes % 60))
    }

    /** Shows [dialog] with the options of [alarm], which are saved when it closes with OK. */
    private fun showOptions(dialog: NacAlarmOptionsDialog, alarm: NacAlarm) {
        // The alarm and the save listener are set before show, so both are in place when the
        // dialog opens.
        dialog.alarm = alarm
        dialog.onSaveAlarmListener = { updateAlarm(it) }
        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    }
}
