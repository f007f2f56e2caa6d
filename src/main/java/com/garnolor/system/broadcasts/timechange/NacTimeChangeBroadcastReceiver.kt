/*
 * Reschedules every alarm that is not snoozed when the clock or time zone changes, so next times
 * follow the new wall clock.
 */
package com.garnolor.system.broadcasts.timechange

import android.content.Context
import android.content.Intent
import com.garnolor.alarm.NacAlarmRepository
import com.garnolor.system.launchAsync
import com.garnolor.system.scheduler.NacScheduler
import dagger.hilt.android.AndroidEntryPoint

/**
 * The time or the time zone changed: each alarm's next time is a different instant now, so every
 * alarm is scheduled again, but for a snoozed one, which the system holds at its snooze time.
 */
@AndroidEntryPoint
class NacTimeChangeBroadcastReceiver : Hilt_NacTimeChangeBroadcastReceiver() {

    /** The alarms, injected. */
    lateinit var alarmRepository: NacAlarmRepository

    override fun onReceive(context: Context, intent: Intent) {
        // Injects the repository
        super.onReceive(context, intent)
        launchAsync {
            // Filtered first because update would cancel what is set under a snoozed alarm's
            // operation and put in its regular next time instead.
            NacScheduler.updateAll(context, alarmRepository.getAllAlarms().filter { it.snoozeCount == 0 })
        }
    }
}
