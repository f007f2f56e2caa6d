/*
 * Ties the alarm's canDismissEarly flag to one switch: setupViews checks it from the alarm, and
 * saveOptions writes the switch back when OK is pressed.
 */
package com.garnolor.alarm.options.dismissoptions

import android.view.View
import android.widget.CompoundButton
import com.garnolor.R
import com.garnolor.alarm.NacAlarm
import com.garnolor.alarm.options.NacAlarmOptionsDialog

/**
 * The dismiss options of an alarm: whether it can be dismissed early, which the card's dismiss
 * early button depends on.
 */
class NacDismissOptionsDialog : NacAlarmOptionsDialog() {

    /** The dismiss early switch. */
    lateinit var dismissEarlySwitch: CompoundButton

    override val layoutId = R.layout.dlg_alarm_dismiss_options

    override fun setupViews(root: View, alarm: NacAlarm) {
        dismissEarlySwitch = root.findViewById(R.id.dismiss_early_switch)
        dismissEarlySwitch.isChecked = alarm.canDismissEarly
        root.findViewById<View>(R.id.dismiss_early_container).setOnClickListener {
            // A tap anywhere on the row flips the switch; nothing is saved until OK, so Cancel
            // undoes it.
            dismissEarlySwitch.toggle()
        }
    }

    override fun saveOptions(alarm: NacAlarm) {
        alarm.canDismissEarly = dismissEarlySwitch.isChecked
    }
}
