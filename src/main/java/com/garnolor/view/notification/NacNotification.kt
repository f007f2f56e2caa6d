package com.garnolor.view.notification

import android.Manifest
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.garnolor.R
import com.garnolor.view.toSpannedString

/**
 * A notification specifically for the NFC Alarm Clock app.
 */
abstract class NacNotification(protected val context: Context) {
    /** The bodies of all of the notifications. */
    var body: List<String> = emptyList()

    /** The group key for the notification. */
    protected abstract val group: String

    /** The ID of the notification. */
    protected abstract val id: Int

    /** The pending intent for the content. */
    protected abstract val contentPendingIntent: PendingIntent?

    /** The text for the content of the notification. */
    protected abstract val contentText: String?

    /** The text for the channel. */
    protected abstract val channelName: String?

    /** The description of the channel. */
    protected abstract val channelDescription: String?

    /** The ID for the channel. */
    protected abstract val channelId: String

    /** The title of the notification. */
    protected abstract val title: String

    /** The priority of the notification. */
    protected abstract val priority: Int

    /**
     * The importance of the notification. Only applicable on Android O.
     */
    protected abstract val importance: Int

    /**
     * Create the notification channel. This is only needed for Android O.
     */
    @TargetApi(Build.VERSION_CODES.O)
    protected open fun createChannel(): NotificationChannel {
        val channel = NotificationChannel(channelId, channelName, importance)
        channel.description = channelDescription

        // On the lock screen, only a redacted version of the notification is shown.
        channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE

        return channel
    }

    /**
     * Create the builder for the notification.
     */
    @TargetApi(Build.VERSION_CODES.N)
    protected open fun builder(): NotificationCompat.Builder {
        val notificationBuilder = NotificationCompat.Builder(context, channelId)

        // Group the notification if set
        notificationBuilder.setGroup(group)

        // Set the pending intent when the notification content is clicked
        notificationBuilder.setContentIntent(contentPendingIntent)

        // Build the notification content
        notificationBuilder.setContentText(contentText)

        // Set notification color
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.ic_launcher_background))

        // Build the rest of the notification
        notificationBuilder.setSmallIcon(R.drawable.alarm)
        // Priority matters only below Android O; from O onward, the channel importance decides.
        notificationBuilder.setPriority(priority)
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_ALARM)
        notificationBuilder.setTicker(channelName)
        // An empty title leaves the content title unset.
        if (title.isNotEmpty()) {
            notificationBuilder.setContentTitle(title.toSpannedString())
        }

        return notificationBuilder
    }

    /**
     * Show the notification.
     */
    open fun show() {
        // The builder is created before the permission check, so builder() still runs when the
        // notification ends up not being posted.
        val notificationBuilder = builder()

        // If on Android Tiramisu or above, check the
        // post_notifications permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) return

        // Display the notification
        val notificationManager = NotificationManagerCompat.from(context)
        // Posting with an ID that is already showing replaces that notification instead of adding
        // another.
        notificationManager.notify(id, notificationBuilder.build())
    }

    /**
     * Default constructor.
     */
    init {
        // Create the notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs during the base constructor, before any subclass property initializers, so
            // channelId, channelName, channelDescription and importance must already be valid here
            // (for example, computed in getters) rather than assigned in the subclass constructor.
            val channel: NotificationChannel = createChannel()
            val notificationManager = NotificationManagerCompat.from(context)
            // If a channel with this ID already exists, it keeps its importance; only the name and
            // description change.
            notificationManager.createNotificationChannel(channel)
        }
    }
}
