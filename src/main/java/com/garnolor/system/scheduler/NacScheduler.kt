/*
 * Keeps one system alarm clock per alarm, keyed by the alarm's id: update cancels it and, for an
 * enabled alarm, sets it again at the time getNextTime picks. When it fires, the system starts the
 * active alarm service in the foreground, and a tap on the upcoming alarm opens the main screen.
 */
package com.garnolor.system.scheduler

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.garnolor.alarm.NacAlarm
import com.garnolor.alarm.activealarm.NacActiveAlarmService
import com.garnolor.main.NacMainActivity
import com.garnolor.util.NacCalendar
import java.util.Calendar

/**
 * Schedules alarms with the system, which starts [NacActiveAlarmService] when one goes off.
 */
object NacScheduler {

    /**
     * When [alarm] goes off next: its next occurrence, or the one after when that one is skipped
     * or was dismissed early.
     */
    fun getNextTime(alarm: NacAlarm): Calendar {
        val next = NacCalendar.getNextAlarmDay(alarm, false)
        // A skip request, or an early dismissal stored as exactly this occurrence's millisecond,
        // moves to the occurrence after; any other stored time leaves next as it is.
        val skip = alarm.shouldSkipNextAlarm || next.timeInMillis == alarm.timeOfDismissEarlyAlarm
        return if (skip) NacCalendar.getNextAlarmDay(alarm, true) else next
    }

    /** Schedules [alarm] at its next time if it is on, or cancels it if it is off. */
    fun update(context: Context, alarm: NacAlarm) {
        // Cancelling first leaves nothing behind for a disabled alarm.
        cancel(context, alarm)
        if (alarm.isEnabled) {
            add(context, alarm, getNextTime(alarm))
        }
    }

    /** Schedules or cancels each of [alarms], as [update] does. */
    fun updateAll(context: Context, alarms: List<NacAlarm>) {
        alarms.forEach { update(context, it) }
    }

    /**
     * Schedules [alarm] to go off at [calendar]. An alarm clock is exact and shown to the user,
     * and the system lets it start a foreground service.
     */
    fun add(context: Context, alarm: NacAlarm, calendar: Calendar) {
        val showIntent = PendingIntent.getActivity(context, 0,
            Intent(context, NacMainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        // Every alarm's show intent uses request code 0, so they share one pending intent.
        val info = AlarmManager.AlarmClockInfo(calendar.timeInMillis, showIntent)
        context.getSystemService(AlarmManager::class.java)
            .setAlarmClock(info, getOperation(context, alarm))
    }

    /** Cancels [alarm] if it is scheduled. */
    fun cancel(context: Context, alarm: NacAlarm) {
        // The system matches pending intents by request code and intent, ignoring extras; the
        // request code here is the alarm's id.
        context.getSystemService(AlarmManager::class.java).cancel(getOperation(context, alarm))
    }

    /** What the system does when [alarm] goes off; one per alarm, by its id. */
    private fun getOperation(context: Context, alarm: NacAlarm): PendingIntent =
        PendingIntent.getForegroundService(context, alarm.id.toInt(),
            NacActiveAlarmService.getStartIntent(context, alarm),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
}
