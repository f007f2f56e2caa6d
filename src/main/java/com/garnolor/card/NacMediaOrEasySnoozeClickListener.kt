/*
 * Routes two taps by classId. The media button on an alarm card hands the alarm to the card's
 * media listener when edits are allowed. The easy-snooze row of the snooze options dialog flips
 * its switch. The target is cast without a check, so it must match classId.
 */
package com.garnolor.card

import android.view.View
import com.garnolor.alarm.options.snoozeoptions.NacSnoozeOptionsDialog
import com.garnolor.view.performHapticFeedback

/**
 * classId 0 expects a NacCardHolder; any other value a NacSnoozeOptionsDialog.
 */
class NacMediaOrEasySnoozeClickListener(
    @JvmField val classId: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    private fun onMediaClicked() {
        val holder = target as NacCardHolder
        if (holder.checkCanModifyAlarm()) {
            holder.onCardMediaClickedListener?.onCardMediaClicked(holder, holder.alarm!!)
        }
    }

    private fun onEasySnoozeClicked() {
        val easySnoozeSwitch = (target as NacSnoozeOptionsDialog).easySnoozeSwitch
        // Setting isChecked inverts the switch and fires any checked-change listener on it.
        easySnoozeSwitch.isChecked = !easySnoozeSwitch.isChecked
    }

    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                onMediaClicked()
                // Haptic feedback follows every card tap, even when the alarm may not be modified.
                view.performHapticFeedback()
            }
            else -> onEasySnoozeClicked()
        }
    }
}
