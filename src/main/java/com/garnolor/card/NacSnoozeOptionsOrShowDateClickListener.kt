/*
 * Routes two taps by classId. The snooze options button on an alarm card hands the alarm to the
 * card's listener when edits are allowed. The show-date row of the clock widget configuration
 * screen flips its switch, saves the new state and resets the preview's date views.
 */
package com.garnolor.card

import android.view.View
import com.garnolor.R
import com.garnolor.view.performHapticFeedback
import com.garnolor.widget.NacClockWidgetConfigureActivity

/**
 * classId picks the action: 0 casts target to NacCardHolder, any other value to
 * NacClockWidgetConfigureActivity, so a mismatched target fails the cast.
 */
class NacSnoozeOptionsOrShowDateClickListener(
    @JvmField val classId: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    private fun onSnoozeOptionsClicked() {
        val holder = target as NacCardHolder
        if (holder.checkCanModifyAlarm()) {
            // When no listener is set, or when the card refuses edits, the tap does nothing beyond
            // the haptic feedback in onClick.
            holder.onCardSnoozeOptionsClickedListener?.onCardSnoozeOptionsClicked(holder, holder.alarm!!)
        }
    }

    private fun onShowDateClicked() {
        val activity = target as NacClockWidgetConfigureActivity
        // Toggle first so isChecked below holds the new state passed along with the show-date key.
        activity.binding.dateLayoutShowSwitch.toggle()
        val sharedPreferences = activity.sharedPreferences
        val isChecked = activity.binding.dateLayoutShowSwitch.isChecked
        sharedPreferences.saveBoolean(R.string.key_clock_widget_show_date, isChecked)
        // Both preview date views are reread from helper after the switch changes.
        activity.binding.previewWidget.widgetDate.visibility = activity.helper.dateVis
        activity.binding.previewWidget.widgetDateBold.visibility = activity.helper.dateBoldVis
    }

    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                onSnoozeOptionsClicked()
                // The haptic feedback runs whether or not the card allowed the edit.
                view.performHapticFeedback()
            }
            else -> onShowDateClicked()
        }
    }
}
