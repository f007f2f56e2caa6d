package com.garnolor.alarm.options.snoozeoptions

import android.view.View
import android.widget.CompoundButton
import com.garnolor.R
import com.garnolor.alarm.NacAlarm
import com.garnolor.alarm.options.NacAlarmOptionsDialog
import com.garnolor.card.NacCardHolderExternalSyntheticLambda9

/**
 * The snooze options of an alarm: whether a tap anywhere on its screen snoozes it.
 */
class NacSnoozeOptionsDialog : NacAlarmOptionsDialog() {

    /** The easy snooze switch. */
    lateinit var easySnoozeSwitch: CompoundButton

    override val layoutId = R.layout.dlg_alarm_snooze_options

    override fun setupViews(root: View, alarm: NacAlarm) {
        easySnoozeSwitch = root.findViewById(R.id.easy_snooze_switch)
        easySnoozeSwitch.isChecked = alarm.shouldEasySnooze
        root.findViewById<View>(R.id.easy_snooze_container)
            .setOnClickListener(NacCardHolderExternalSyntheticLambda9(1, this))
    }

    override fun saveOptions(alarm: NacAlarm) {
        alarm.shouldEasySnooze = easySnoozeSwitch.isChecked
    }
}
