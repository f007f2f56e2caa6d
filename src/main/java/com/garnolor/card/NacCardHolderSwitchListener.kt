/*
 * Applies the card's switch to its alarm. Unless the card is binding or the alarm is ringing, it
 * clears skip, resets snooze when turning off, sets isEnabled and refreshes the summary. It then
 * lets the activity show the next alarm and save it, and collapses the card; a ringing alarm gets
 * its switch put back.
 */
package com.garnolor.card

import android.widget.CompoundButton
import com.garnolor.view.performHapticFeedback

class NacCardHolderSwitchListener(
    @JvmField val holder: NacCardHolder
) : CompoundButton.OnCheckedChangeListener {

    /**
     * isEnabled is the switch's new checked state.
     */
    override fun onCheckedChanged(button: CompoundButton, isEnabled: Boolean) {
        // Changes made while the card is being bound are ignored, including the haptic feedback.
        if (!holder.isBinding) {
            if (holder.checkCanModifyAlarm()) {
                holder.alarm!!.shouldSkipNextAlarm = false
                // Turning an alarm off resets its snooze count to 0.
                if (!isEnabled) {
                    holder.alarm!!.snoozeCount = 0
                }
                holder.alarm!!.isEnabled = isEnabled
                holder.setSummaryDaysView()
                holder.setSummarySkipNextAlarmIcon()
                val listener = holder.onCardSwitchChangedListener
                if (listener != null) {
                    val alarm = holder.alarm!!
                    val activity = listener.activity
                    // showNextAlarm runs before updateAlarm; both receive the alarm already
                    // changed in place.
                    activity.showNextAlarm(listener.cardHolder, alarm)
                    activity.updateAlarm(alarm)
                }
                holder.refreshExtraViewWithCollapse()
            } else {
                // Put the switch back, since the alarm cannot be changed.
                button.isChecked = !isEnabled
            }
            button.performHapticFeedback()
        }
    }
}
