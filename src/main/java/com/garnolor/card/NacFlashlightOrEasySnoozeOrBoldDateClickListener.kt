/*
 * Routes three unrelated taps by classId: the flashlight button on an alarm card, a tap on the
 * layout run by NacOriginalLayoutHandler, and the bold-date row of the clock widget configuration
 * screen. Each branch casts target without a check, so target must match classId. The flashlight
 * branch changes the alarm and hands it to the card's listener. The bold-date branch saves the
 * switch state and then resets the preview's two date views from the activity's helper.
 */
package com.garnolor.card

import android.view.View
import com.google.android.material.button.MaterialButton
import com.garnolor.R
import com.garnolor.alarm.activealarm.NacOriginalLayoutHandler
import com.garnolor.view.performHapticFeedback
import com.garnolor.widget.NacClockWidgetConfigureActivity

/**
 * classId 0 expects a NacCardHolder, 1 a NacOriginalLayoutHandler, and any other value a
 * NacClockWidgetConfigureActivity.
 */
class NacFlashlightOrEasySnoozeOrBoldDateClickListener(
    @JvmField val classId: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    /**
     * The view must be a MaterialButton, because the path that refuses the change casts it to one.
     */
    private fun onFlashlightClicked(view: View) {
        val holder = target as NacCardHolder
        if (holder.checkCanModifyAlarm()) {
            // The old value is read before any write, so the flashlight flag is inverted exactly
            // once.
            val shouldUseFlashlight = holder.alarm!!.shouldUseFlashlight
            val alarm = holder.alarm!!
            // Any edit clears skip-next, so the skip icon is refreshed before the listener hears
            // of the change.
            alarm.shouldSkipNextAlarm = false
            alarm.shouldUseFlashlight = !shouldUseFlashlight
            holder.setSummarySkipNextAlarmIcon()
            // The listener is optional. When none is set, the alarm changes only in memory, and
            // nothing here saves it.
            holder.onCardUseFlashlightChangedListener?.onCardUseFlashlightChanged(holder, holder.alarm!!)
            return
        }
        // The alarm cannot be changed, so undo the toggle of the button
        val button = view as MaterialButton
        button.isChecked = !button.isChecked
    }

    private fun onEasySnoozeClicked() {
        val handler = target as NacOriginalLayoutHandler
        // Snoozes only when easy snooze is on in preferences; otherwise the click does nothing.
        if (handler.sharedPreferences.shouldEasySnooze) {
            // The !! expects the handler to hold an alarm whenever easy snooze is on and the
            // layout is tapped.
            handler.onAlarmActionListener.onSnooze(handler.alarm!!)
        }
    }

    private fun onBoldDateClicked() {
        val activity = target as NacClockWidgetConfigureActivity
        // Toggle before reading isChecked so the value passed with the bold-date key matches the
        // switch.
        activity.binding.dateLayoutBoldSwitch.toggle()
        val sharedPreferences = activity.sharedPreferences
        val isChecked = activity.binding.dateLayoutBoldSwitch.isChecked
        sharedPreferences.saveBoolean(R.string.key_clock_widget_bold_date, isChecked)
        // Both preview date views are reread from helper only after the new value is saved.
        activity.binding.previewWidget.widgetDate.visibility = activity.helper.dateVis
        activity.binding.previewWidget.widgetDateBold.visibility = activity.helper.dateBoldVis
    }

    /**
     * The card branch gives haptic feedback whether or not the alarm could be changed.
     */
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                onFlashlightClicked(view)
                view.performHapticFeedback()
            }
            1 -> onEasySnoozeClicked()
            else -> onBoldDateClicked()
        }
    }
}
