package com.garnolor.card

import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.view.View
import com.garnolor.main.NacMainActivityExternalSyntheticLambda1
import com.garnolor.view.performHapticFeedback

class NacCardHolderExternalSyntheticLambda8(
    @JvmField val holder: NacCardHolder
) : View.OnClickListener {

    /**
     * Opens a time picker seeded with the alarm's hour and minute, in 12- or 24-hour form per the
     * device setting.
     */
    override fun onClick(view: View) {
        val holder = this.holder
        if (holder.checkCanModifyAlarm()) {
            val listener = holder.onCardTimeClickedListener
            if (listener != null) {
                val alarm = holder.alarm!!
                val activity = listener.activity
                val cardHolder = listener.cardHolder
                val hour = alarm.hour
                val minute = alarm.minute
                val is24HourFormat = DateFormat.is24HourFormat(activity)
                val timeSetListener = NacMainActivityExternalSyntheticLambda1(alarm, cardHolder, activity)
                val timePickerDialog = TimePickerDialog(activity, timeSetListener, hour, minute, is24HourFormat)
                timePickerDialog.show()
                // Both returns skip the haptic feedback, so it only runs when the alarm cannot be
                // modified.
                return
            }
            return
        }
        view.performHapticFeedback()
    }
}
