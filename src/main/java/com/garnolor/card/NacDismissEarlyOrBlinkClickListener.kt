/*
 * Serves two unrelated taps through one listener, chosen by classId: dismissing an alarm card's
 * next occurrence early, or flipping the blink switch in the flashlight options dialog. Each
 * branch casts target without a check, so a target that does not match classId throws
 * ClassCastException.
 */
package com.garnolor.card

import android.view.View
import com.garnolor.alarm.options.flashlight.NacFlashlightOptionsDialog
import com.garnolor.util.NacCalendar
import com.garnolor.view.performHapticFeedback

/**
 * classId 0 expects a NacCardHolder; any other value a NacFlashlightOptionsDialog.
 */
class NacDismissEarlyOrBlinkClickListener(
    @JvmField val classId: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    private fun onDismissEarlyClicked() {
        val holder = target as NacCardHolder
        val alarm = holder.alarm!!
        // If skip-next is already set nothing changes, but the card still refreshes. Repeating
        // alarms record the next occurrence's time; one-time alarms are toggled instead.
        if (!alarm.shouldSkipNextAlarm) {
            if (alarm.shouldRepeat) {
                val nextAlarmDay = NacCalendar.getNextAlarmDay(alarm, false)
                // For a repeating alarm, getNextAlarmDay must return a day, because a null result
                // throws on the !!.
                alarm.timeOfDismissEarlyAlarm = nextAlarmDay!!.timeInMillis
            } else {
                alarm.toggleAlarm()
            }
        }
        // These three refresh calls run even when skip-next was already set, so the card's extra
        // view, its collapsed state and its listener always see the alarm's current state.
        holder.refreshExtraView()
        holder.collapseRefresh()
        holder.callOnCardUpdatedListener()
    }

    private fun onBlinkClicked() {
        val dialog = target as NacFlashlightOptionsDialog
        dialog.blinkSwitch.toggle()
        dialog.setBlinkFlashlightUsability()
        // A running flashlight is restarted so the new blink setting applies.
        if (dialog.flashlight.isRunning) {
            dialog.startFlashlight()
        }
    }

    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                onDismissEarlyClicked()
                // Only the card branch gives haptic feedback; the blink toggle gives none.
                view.performHapticFeedback()
            }
            else -> onBlinkClicked()
        }
    }
}
