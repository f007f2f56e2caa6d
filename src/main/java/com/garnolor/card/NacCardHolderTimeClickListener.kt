/*
 * Handles a tap on an alarm card's time. When the card allows edits and has a time-click listener,
 * it opens a time picker whose answer goes to a NacMainActivityTimeSetListener, which applies the
 * chosen time. When the card refuses edits, the tap only gives haptic feedback.
 */
package com.garnolor.card

import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.view.View
import com.garnolor.main.NacMainActivityTimeSetListener
import com.garnolor.view.performHapticFeedback

class NacCardHolderTimeClickListener(
    @JvmField val holder: NacCardHolder
) : View.OnClickListener {

    /**
     * Opens a time picker seeded with the alarm's hour and minute, in 12- or 24-hour form per the
     * device setting.
     */
    override fun onClick(view: View) {
        if (holder.checkCanModifyAlarm()) {
            val listener = holder.onCardTimeClickedListener
            if (listener != null) {
                // The !! expects the card to be bound to an alarm, and it throws on an unbound
                // card.
                val alarm = holder.alarm!!
                val activity = listener.activity
                val cardHolder = listener.cardHolder
                val is24HourFormat = DateFormat.is24HourFormat(activity)
                // The activity and the card come from the listener, not from this holder, so the
                // picker's answer reaches the activity and card that registered it.
                val timeSetListener = NacMainActivityTimeSetListener(alarm, cardHolder, activity)
                TimePickerDialog(activity, timeSetListener, alarm.hour, alarm.minute, is24HourFormat).show()
                // Both returns skip the haptic feedback, so it only runs when the alarm cannot be
                // modified.
                return
            }
            return
        }
        view.performHapticFeedback()
    }
}
