/*
 * Schedules every stored alarm again after boot.
 */
package com.garnolor.system.broadcasts.startup

import android.content.Context
import android.content.Intent
import com.garnolor.alarm.NacAlarmRepository
import com.garnolor.system.launchAsync
import com.garnolor.system.scheduler.NacScheduler
import dagger.hilt.android.AndroidEntryPoint

/**
 * The phone started: the system forgot every scheduled alarm, so they are scheduled again.
 */
@AndroidEntryPoint
class NacStartupBroadcastReceiver : Hilt_NacStartupBroadcastReceiver() {

    /** The alarms, injected. */
    lateinit var alarmRepository: NacAlarmRepository

    override fun onReceive(context: Context, intent: Intent) {
        // Injects the repository
        super.onReceive(context, intent)
        // Unlike the time change receiver, snoozed alarms are not filtered out; update cancels
        // each one and sets enabled ones at their next time, and with no alarms nothing is
        // scheduled.
        launchAsync { NacScheduler.updateAll(context, alarmRepository.getAllAlarms()) }
    }
}
