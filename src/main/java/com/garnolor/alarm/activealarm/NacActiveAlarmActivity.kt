/*
 * Reads the alarm named by the intent's id through the view model's repository and shows it with
 * NacOriginalLayoutHandler. A snooze or dismiss becomes a start command for NacActiveAlarmService,
 * and then the screen finishes. The service does the work and opens this screen again for any
 * alarm still active.
 */
package com.garnolor.alarm.activealarm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.garnolor.R
import com.garnolor.alarm.NacAlarm
import com.garnolor.alarm.NacAlarmViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The screen of a ringing alarm, shown over the lock screen, from which it is snoozed or
 * dismissed.
 */
@AndroidEntryPoint
class NacActiveAlarmActivity : Hilt_NacActiveAlarmActivity(),
    NacOriginalLayoutHandler.OnAlarmActionListener {

    /** The alarms. */
    private val alarmViewModel: NacAlarmViewModel by viewModels()

    /** Shows the alarm, once it is read. */
    var layoutHandler: NacOriginalLayoutHandler? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        setContentView(R.layout.act_alarm)
        showAlarm(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The screen is single, so the service's start for another alarm comes here
        setIntent(intent)
        showAlarm(intent)
    }

    /** Reads the alarm that [intent] names and shows it. */
    private fun showAlarm(intent: Intent) {
        // A missing extra gives 0; if no row has that id, findAlarm returns null and the screen
        // finishes below.
        val id = intent.getLongExtra(NacActiveAlarmService.EXTRA_ALARM_ID, 0)
        // The read suspends, so it runs in lifecycleScope, and layoutHandler stays null until the
        // read completes.
        lifecycleScope.launch {
            val alarm = alarmViewModel.alarmRepository.findAlarm(id)
            if (alarm == null) {
                finish()
                return@launch
            }
            // A new handler replaces the old one for each alarm shown; the activity is its
            // listener for the two callbacks below.
            layoutHandler = NacOriginalLayoutHandler(this@NacActiveAlarmActivity, alarm,
                this@NacActiveAlarmActivity)
        }
    }

    override fun onSnooze(alarm: NacAlarm) {
        // The snooze itself happens in the service, so the screen can finish at once; if another
        // alarm is still active, the service starts this screen again.
        startService(NacActiveAlarmService.getStartIntent(this, alarm,
            NacActiveAlarmService.ACTION_SNOOZE))
        finish()
    }

    override fun onDismiss(alarm: NacAlarm) {
        startService(NacActiveAlarmService.getStartIntent(this, alarm,
            NacActiveAlarmService.ACTION_DISMISS))
        finish()
    }

    /**
     * A null alarm puts id 0, which the notification's tap intent carries when the service posts
     * it before the alarm is read.
     */
    companion object {

        /** What opens the screen of [alarm]. */
        fun getStartIntent(context: Context, alarm: NacAlarm?): Intent =
            Intent(context, NacActiveAlarmActivity::class.java)
                .putExtra(NacActiveAlarmService.EXTRA_ALARM_ID, alarm?.id ?: 0)
    }
}
