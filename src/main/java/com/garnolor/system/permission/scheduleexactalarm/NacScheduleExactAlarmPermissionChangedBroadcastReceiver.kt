/*
 * Reschedules every alarm, snoozed ones included, when the exact alarm permission is reported
 * changed and is now granted.
 */
package com.garnolor.system.permission.scheduleexactalarm

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import com.garnolor.db.NacAlarmDatabase
import com.garnolor.system.launchAsync
import com.garnolor.system.scheduler.NacScheduler
import dagger.hilt.android.AndroidEntryPoint

/**
 * The permission to schedule exact alarms changed: once it is granted, every alarm is scheduled
 * again, since none could be while it was missing.
 */
@AndroidEntryPoint
class NacScheduleExactAlarmPermissionChangedBroadcastReceiver :
    Hilt_NacScheduleExactAlarmPermissionChangedBroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Checked before goAsync, so a denied permission returns at once and no alarm clock is set
        // without it.
        if (!context.getSystemService(AlarmManager::class.java).canScheduleExactAlarms()) {
            return
        }

        // The graph injects no repository here, so the alarms come from the database itself
        launchAsync {
            // Reads all alarms through the database's own DAO on the IO pool.
            NacScheduler.updateAll(context,
                NacAlarmDatabase.getInstance(context).alarmDao().getAllAlarms())
        }
    }
}
