/*
 * Fills the activity's original ringing-alarm layout from the alarm once, during construction, so
 * the layout must already be set on the activity. The time and name views are written, and the
 * snooze and dismiss buttons each report the same alarm to onAlarmActionListener. A click on the
 * whole layout goes to a shared click listener class instead.
 */
package com.garnolor.alarm.activealarm

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garnolor.R
import com.garnolor.alarm.NacAlarm
import com.garnolor.card.NacFlashlightOrEasySnoozeOrBoldDateClickListener
import com.garnolor.shared.NacSharedPreferences

/**
 * Shows a ringing alarm in the original layout: its time and name, a snooze and a dismiss button,
 * and, with easy snooze on, a tap anywhere that snoozes.
 */
class NacOriginalLayoutHandler(
    activity: Activity,

    /** The ringing alarm. */
    val alarm: NacAlarm?,

    /** Told when the user snoozes or dismisses the alarm. */
    val onAlarmActionListener: OnAlarmActionListener
) {

    /**
     * What the user does to a ringing alarm.
     */
    interface OnAlarmActionListener {

        /** The user snoozed [alarm]. */
        fun onSnooze(alarm: NacAlarm)

        /** The user dismissed [alarm]. */
        fun onDismiss(alarm: NacAlarm)
    }

    /** The settings, which hold easy snooze. */
    val sharedPreferences = NacSharedPreferences(activity)

    init {
        // The !! makes a null alarm throw at construction, so callers must pass one despite the
        // nullable type; the lambdas below capture this non-null local.
        val alarm = alarm!!
        activity.findViewById<TextView>(R.id.alarm_time).text =
            activity.getString(R.string.message_alarm_time, alarm.hour, alarm.minute)
        activity.findViewById<TextView>(R.id.alarm_name).text = alarm.name
        activity.findViewById<View>(R.id.snooze_button).setOnClickListener {
            onAlarmActionListener.onSnooze(alarm)
        }
        activity.findViewById<View>(R.id.dismiss_button).setOnClickListener {
            onAlarmActionListener.onDismiss(alarm)
        }
        activity.findViewById<View>(R.id.alarm_layout)
            .setOnClickListener(NacFlashlightOrEasySnoozeOrBoldDateClickListener(1, this))
    }
}
