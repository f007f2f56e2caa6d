/*
 * The alarm given to setupViews and saveOptions is ignored both ways: the switch is read from
 * NacSharedPreferences on open and written under key_easy_snooze on OK. The onSaveAlarmListener
 * still receives the alarm, unchanged.
 */
package com.garnolor.alarm.options.snoozeoptions

import android.view.View
import android.widget.CompoundButton
import com.garnolor.R
import com.garnolor.alarm.NacAlarm
import com.garnolor.alarm.options.NacAlarmOptionsDialog
import com.garnolor.card.NacMediaOrEasySnoozeClickListener
import com.garnolor.shared.NacSharedPreferences

/**
 * The snooze options, opened from an alarm's card: whether a tap anywhere on a ringing alarm's
 * screen snoozes it. That is the app's easy snooze setting, the one the general settings hold, so
 * it changes what the tap does for every alarm.
 */
class NacSnoozeOptionsDialog : NacAlarmOptionsDialog() {

    /** The easy snooze switch. */
    lateinit var easySnoozeSwitch: CompoundButton

    override val layoutId = R.layout.dlg_alarm_snooze_options

    override fun setupViews(root: View, alarm: NacAlarm) {
        easySnoozeSwitch = root.findViewById(R.id.easy_snooze_switch)
        easySnoozeSwitch.isChecked = NacSharedPreferences(root.context).shouldEasySnooze
        // Row clicks go to NacMediaOrEasySnoozeClickListener with 1 and this dialog; the card's
        // media button uses the same class with 0.
        root.findViewById<View>(R.id.easy_snooze_container)
            .setOnClickListener(NacMediaOrEasySnoozeClickListener(1, this))
    }

    override fun saveOptions(alarm: NacAlarm) {
        NacSharedPreferences(requireContext()).saveBoolean(R.string.key_easy_snooze, easySnoozeSwitch.isChecked)
    }
}
