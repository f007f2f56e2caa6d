/*
 * Edits the alarm's blink flag and its on and off durations, kept as strings of seconds, and lets
 * the user try them on a NacFlashlight the dialog owns. setupViews builds the flashlight and fills
 * the views, the try button turns it on or off, and onDestroy turns it off. saveOptions writes the
 * fields through duration, so the stored strings are always parsed numbers.
 */
package com.garnolor.alarm.options.flashlight

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.garnolor.R
import com.garnolor.alarm.NacAlarm
import com.garnolor.alarm.options.NacAlarmOptionsDialog
import com.garnolor.card.NacDismissEarlyOrBlinkClickListener

/**
 * The flashlight options of an alarm: whether the flashlight blinks, and how long it stays on
 * and off; a button tries them out on the flashlight.
 */
class NacFlashlightOptionsDialog : NacAlarmOptionsDialog() {

    /** The blink switch. */
    lateinit var blinkSwitch: CompoundButton

    /** How long the blinking flashlight stays on, in seconds. */
    lateinit var onDurationView: EditText

    /** How long the blinking flashlight stays off, in seconds. */
    lateinit var offDurationView: EditText

    /** The flashlight that the options are tried on. */
    lateinit var flashlight: NacFlashlight

    override val layoutId = R.layout.dlg_alarm_flashlight_options

    override fun setupViews(root: View, alarm: NacAlarm) {
        // Made here rather than at construction because requireContext needs an attached fragment.
        flashlight = NacFlashlight(requireContext())
        blinkSwitch = root.findViewById(R.id.flashlight_blink_switch)
        onDurationView = root.findViewById(R.id.flashlight_on_duration)
        offDurationView = root.findViewById(R.id.flashlight_off_duration)

        blinkSwitch.isChecked = alarm.shouldBlinkFlashlight
        onDurationView.setText(alarm.flashlightOnDuration)
        offDurationView.setText(alarm.flashlightOffDuration)
        // Called after the switch is set, so the fields' enabled state matches the loaded flag.
        setBlinkFlashlightUsability()

        root.findViewById<View>(R.id.flashlight_blink_container)
            .setOnClickListener(NacDismissEarlyOrBlinkClickListener(1, this))
        root.findViewById<View>(R.id.flashlight_try_button).setOnClickListener {
            // Starting uses the options now on screen, not the alarm's saved ones.
            if (flashlight.isRunning) flashlight.stop() else startFlashlight()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check is needed because setupViews never runs when the dialog had no alarm.
        if (this::flashlight.isInitialized) {
            flashlight.stop()
        }
    }

    /** The durations only count while the flashlight blinks, so only then can they be edited. */
    fun setBlinkFlashlightUsability() {
        onDurationView.isEnabled = blinkSwitch.isChecked
        offDurationView.isEnabled = blinkSwitch.isChecked
    }

    /** Turns the flashlight on as the options shown say. */
    fun startFlashlight() {
        if (blinkSwitch.isChecked) {
            flashlight.start(duration(onDurationView), duration(offDurationView))
        } else {
            flashlight.start()
        }
    }

    override fun saveOptions(alarm: NacAlarm) {
        alarm.shouldBlinkFlashlight = blinkSwitch.isChecked
        // The stored text is the parsed number, e.g. "2" becomes "2.0", and "" or "abc" becomes
        // "1.0".
        alarm.flashlightOnDuration = duration(onDurationView).toString()
        alarm.flashlightOffDuration = duration(offDurationView).toString()
    }

    /** The seconds in [view]; empty or unreadable is the default of one second. */
    private fun duration(view: EditText) = view.text.toString().toDoubleOrNull() ?: 1.0
}
