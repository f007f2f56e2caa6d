/*
 * Sets every alarm still marked active back to inactive with a zero snooze count, saves it and
 * passes it to NacScheduler.update, then stops. Unlike a dismissal, it leaves isEnabled and the
 * row as they are.
 */
package com.garnolor.alarm.activealarm

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.garnolor.alarm.NacAlarmRepository
import com.garnolor.system.scheduler.NacScheduler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Clears the alarms left active with no service running them, as after a crash, and schedules
 * them again; an active alarm can't be changed.
 */
@AndroidEntryPoint
class NacDismissErroneousActiveAlarmService : Hilt_NacDismissErroneousActiveAlarmService() {

    /** The alarms, injected. */
    lateinit var alarmRepository: NacAlarmRepository

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        lifecycleScope.launch {
            alarmRepository.getActiveAlarms().forEach {
                it.isActive = false
                it.snoozeCount = 0
                alarmRepository.update(it)
                NacScheduler.update(this@NacDismissErroneousActiveAlarmService, it)
            }
            // stopSelf with startId stops only if no newer start came in, so the loop of a later
            // request is not cut off.
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }
}
