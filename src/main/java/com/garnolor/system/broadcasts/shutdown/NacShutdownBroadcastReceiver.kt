/*
 * Loads the active alarms, then the active timers, and saves each one with its flag cleared.
 */
package com.garnolor.system.broadcasts.shutdown

import android.content.Context
import android.content.Intent
import com.garnolor.alarm.NacAlarmRepository
import com.garnolor.system.launchAsync
import com.garnolor.timer.NacTimerRepository
import dagger.hilt.android.AndroidEntryPoint

/**
 * The phone is shutting down: nothing rings or counts down after it, so no alarm or timer is left
 * marked active.
 */
@AndroidEntryPoint
class NacShutdownBroadcastReceiver : Hilt_NacShutdownBroadcastReceiver() {

    /** The alarms, injected. */
    lateinit var alarmRepository: NacAlarmRepository

    /** The timers, injected. */
    lateinit var timerRepository: NacTimerRepository

    override fun onReceive(context: Context, intent: Intent) {
        // Injects the repositories
        super.onReceive(context, intent)
        launchAsync {
            // Rows are saved one by one, so if shutdown cuts the work short, rows already saved
            // keep the cleared flag.
            alarmRepository.getActiveAlarms().forEach {
                it.isActive = false
                alarmRepository.update(it)
            }
            timerRepository.getActiveTimers().forEach {
                it.isActive = false
                // update matches the row by primary key, so the loaded copy overwrites its own
                // row.
                timerRepository.update(it)
            }
        }
    }
}
