/*
 * Works as a foreground service: each start command reads the alarm its intent names and, by the
 * intent's action, rings it, snoozes it or dismisses it. Ringing saves the alarm as active, posts
 * its notification, loops the alarm's sound and opens NacActiveAlarmActivity, which sends snooze
 * or dismiss back here as new start commands. After a snooze or dismiss, the service rings the
 * first alarm still marked active, or stops itself when none is left. That way an alarm
 * interrupted by another one comes back. The companion's isRunning flag is true between onCreate
 * and onDestroy.
 */
package com.garnolor.alarm.activealarm

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.garnolor.alarm.NacAlarm
import com.garnolor.alarm.NacAlarmRepository
import com.garnolor.statistics.NacAlarmStatisticRepository
import com.garnolor.system.scheduler.NacScheduler
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Runs an alarm that went off: marks it active, rings, and shows its screen, until the screen
 * snoozes or dismisses it. Alarms that go off together ring one after another.
 */
@AndroidEntryPoint
class NacActiveAlarmService : Hilt_NacActiveAlarmService() {

    /** The alarms, injected. */
    lateinit var alarmRepository: NacAlarmRepository

    /** The statistics, injected. */
    lateinit var statisticRepository: NacAlarmStatisticRepository

    /** What rings, while the alarm does. */
    private var ringtone: Ringtone? = null

    override fun onCreate() {
        super.onCreate()
        isRunning = true
    }

    override fun onDestroy() {
        ringtone?.stop()
        isRunning = false
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // The system stops a service started in the foreground that takes long to say so
        startForeground(NacActiveAlarmNotification.ID, NacActiveAlarmNotification(this, null).build())

        // A null intent or a missing extra gives id 0, which leads to stopSelf unless a row has
        // that id.
        val id = intent?.getLongExtra(EXTRA_ALARM_ID, 0) ?: 0
        lifecycleScope.launch {
            val alarm = alarmRepository.findAlarm(id)
            when {
                alarm == null -> stopSelf()
                intent?.action == ACTION_SNOOZE -> snooze(alarm)
                intent?.action == ACTION_DISMISS -> dismiss(alarm)
                else -> start(alarm)
            }
        }
        // START_NOT_STICKY means a killed service is not restarted; the alarms it left active are
        // what NacDismissErroneousActiveAlarmService clears.
        return START_NOT_STICKY
    }

    /** Marks [alarm] active, rings and opens its screen. */
    private suspend fun start(alarm: NacAlarm) {
        alarm.isActive = true
        alarm.timeActive = System.currentTimeMillis()
        // Saved before anything rings, so getActiveAlarms in startNextOrStop can find this alarm
        // again if another alarm interrupts it.
        alarmRepository.update(alarm)

        NacActiveAlarmNotification(this, alarm).show()

        // Example: an empty mediaPath becomes null, so the default alarm sound is used; a path
        // that is set is parsed as a URI.
        val uri = alarm.mediaPath.ifEmpty { null }?.let(Uri::parse)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        // When a second alarm goes off while one rings, the first is silenced here. The first
        // stays active in the table, and startNextOrStop rings it again once the second ends.
        ringtone?.stop()
        ringtone = RingtoneManager.getRingtone(this, uri)?.apply {
            audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
            isLooping = true
            play()
        }

        // A service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        startActivity(NacActiveAlarmActivity.getStartIntent(this, alarm)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Rings [alarm] again after its snooze duration, and records the snooze. */
    private suspend fun snooze(alarm: NacAlarm) {
        // Cleared and saved before startNextOrStop, which would otherwise find this same alarm
        // still active and ring it again at once.
        alarm.isActive = false
        alarm.snoozeCount += 1
        alarmRepository.update(alarm)

        // Example: with snoozeDuration 300, a snooze at 7:00:00 schedules the alarm for 7:05:00
        // and raises snoozeCount from 0 to 1.
        val calendar = Calendar.getInstance().apply { add(Calendar.SECOND, alarm.snoozeDuration) }
        NacScheduler.add(this, alarm, calendar)
        statisticRepository.insertSnoozed(alarm, alarm.snoozeDuration.toLong())
        startNextOrStop()
    }

    /**
     * Ends [alarm]: a repeating alarm waits for its next day, a one-time alarm turns off, or is
     * deleted if it should be. The dismissal is recorded.
     */
    private suspend fun dismiss(alarm: NacAlarm) {
        alarm.isActive = false
        alarm.snoozeCount = 0
        if (!alarm.shouldRepeat) {
            alarm.isEnabled = false
        }
        // Example: a one-time alarm with shouldDeleteAfterDismissed loses its row, and one without
        // it keeps its row but turned off. A repeating alarm stays on and is only saved, whatever
        // shouldDeleteAfterDismissed holds.
        if (!alarm.shouldRepeat && alarm.shouldDeleteAfterDismissed) {
            alarmRepository.delete(alarm)
        } else {
            alarmRepository.update(alarm)
        }
        NacScheduler.update(this, alarm)
        statisticRepository.insertDismissed(alarm, false)
        startNextOrStop()
    }

    /** Goes on with an alarm that went off with the one just ended and still rings, or stops. */
    private suspend fun startNextOrStop() {
        // Takes whichever active alarm the DAO lists first; the alarm just ended is no longer
        // among them, because it was saved as inactive above.
        val next = alarmRepository.getActiveAlarms().firstOrNull()
        if (next == null) stopSelf() else start(next)
    }

    companion object {

        /** Snoozes the alarm. */
        const val ACTION_SNOOZE = "com.garnolor.action.SNOOZE_ALARM"

        /** Dismisses the alarm. */
        const val ACTION_DISMISS = "com.garnolor.action.DISMISS_ALARM"

        /** The id of the alarm. */
        const val EXTRA_ALARM_ID = "com.garnolor.extra.ALARM_ID"

        /** Whether the service runs now, so that an alarm left active by a crash can be told. */
        @Volatile
        var isRunning = false
            /**
             * Volatile, so a read from another thread sees the latest value; the private setter
             * leaves onCreate and onDestroy as its only writers.
             */
            private set

        /** What starts the service for [alarm], with [action] or none to ring it. */
        fun getStartIntent(context: Context, alarm: NacAlarm, action: String? = null): Intent =
            Intent(context, NacActiveAlarmService::class.java)
                .setAction(action)
                .putExtra(EXTRA_ALARM_ID, alarm.id)
    }
}
