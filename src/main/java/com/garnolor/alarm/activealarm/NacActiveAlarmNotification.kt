/*
 * Fills the NacNotification base with the active-alarm channel, group and texts, and with a tap
 * action that opens NacActiveAlarmActivity. build gives the Notification that startForeground
 * needs. With a null alarm the title falls back to the generic one and the text is null, so the
 * service can post it before the alarm is read.
 */
package com.garnolor.alarm.activealarm

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.garnolor.R
import com.garnolor.alarm.NacAlarm
import com.garnolor.view.notification.NacNotification

/**
 * The notification of a ringing alarm, which opens its screen.
 */
class NacActiveAlarmNotification(
    context: Context,
    private val alarm: NacAlarm?
) : NacNotification(context) {

    override val group: String
        get() = "NacNotiGroupActiveAlarm"

    override val id: Int
        get() = ID

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT keeps a single pending intent, and each new
     * notification replaces its extras, so a tap opens the latest alarm.
     */
    override val contentPendingIntent: PendingIntent?
        get() = PendingIntent.getActivity(context, 0,
            NacActiveAlarmActivity.getStartIntent(context, alarm),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

    override val contentText: String?
        get() = alarm?.let { context.getString(R.string.message_alarm_time, it.hour, it.minute) }

    override val channelName: String?
        get() = context.getString(R.string.title_active_alarm_channel)

    override val channelDescription: String?
        get() = context.getString(R.string.description_active_alarm_channel)

    override val channelId: String
        get() = "NacNotiChannelActiveAlarm"

    /**
     * An empty name turns into null here, so an unnamed alarm shows the generic title.
     */
    override val title: String
        get() = alarm?.name?.ifEmpty { null } ?: context.getString(R.string.title_active_alarm)

    override val priority: Int
        get() = NotificationCompat.PRIORITY_MAX

    override val importance: Int
        get() = NotificationManagerCompat.IMPORTANCE_HIGH

    /** The notification itself, for a foreground service. */
    fun build(): Notification = builder().build()

    companion object {

        /** The id of the notification. */
        const val ID = 111
    }
}
