/*
 * Reschedules every alarm that is not snoozed whenever airplane mode toggles.
 */
package com.garnolor.system.broadcasts.airplanemode

import android.content.Context
import android.content.Intent
import com.garnolor.alarm.NacAlarmRepository
import com.garnolor.system.launchAsync
import com.garnolor.system.scheduler.NacScheduler
import dagger.hilt.android.AndroidEntryPoint

/**
 * Airplane mode changed, which can come with a new network time: every alarm is scheduled again,
 * but for a snoozed one, which the system holds at its snooze time.
 */
@AndroidEntryPoint
class NacAirplaneModeBroadcastReceiver : Hilt_NacAirplaneModeBroadcastReceiver() {

    /** The alarms, injected. */
    lateinit var alarmRepository: NacAlarmRepository

    override fun onReceive(context: Context, intent: Intent) {
        // Injects the repository
        super.onReceive(context, intent)
        // The database read runs on the IO pool after onReceive has returned.
        launchAsync {
            // A snooze count of zero keeps an alarm: one snoozed twice, count 2, is skipped, while
            // a disabled one passes and update just cancels it.
            NacScheduler.updateAll(context, alarmRepository.getAllAlarms().filter { it.snoozeCount == 0 })
        }
    }
}
