/*
 * Receives the time chosen in the picker that NacCardHolderTimeClickListener opens, and passes the
 * changed alarm back to the card and to NacMainActivity.
 */
package com.garnolor.main

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.garnolor.alarm.NacAlarm
import com.garnolor.card.NacCardHolder

/**
 * The time picker's answer for a card: the alarm gets the chosen time, turns on and is saved and
 * scheduled.
 */
class NacMainActivityTimeSetListener(
    @JvmField val alarm: NacAlarm,
    @JvmField val cardHolder: NacCardHolder,
    @JvmField val activity: NacMainActivity
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        alarm.hour = hourOfDay
        alarm.minute = minute
        // A new time is a new next occurrence, so nothing of the old one is skipped
        alarm.isEnabled = true
        alarm.shouldSkipNextAlarm = false
        // The card is rebound before saving, so it shows the new time at once. The message that
        // follows counts from the new hour and minute.
        cardHolder.bind(alarm)
        activity.updateAlarm(alarm)
        activity.showNextAlarm(cardHolder, alarm)
    }
}
