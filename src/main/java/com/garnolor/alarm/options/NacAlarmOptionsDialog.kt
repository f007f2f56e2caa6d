/*
 * Subclasses give a layout, fill it in setupViews and copy it back in saveOptions, and
 * onCreateDialog drives that order. The caller sets alarm, and optionally onSaveAlarmListener,
 * before showing the dialog. OK runs saveOptions and then the listener; Cancel changes nothing.
 * The alarm is only changed in memory here, so storing it is the listener's job.
 */
package com.garnolor.alarm.options

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garnolor.alarm.NacAlarm

/**
 * A dialog that shows some of an alarm's options and saves them to the alarm when OK is pressed.
 */
abstract class NacAlarmOptionsDialog : DialogFragment() {

    /** The alarm whose options are shown. */
    var alarm: NacAlarm? = null

    /** Called with the alarm once the options are saved to it. */
    var onSaveAlarmListener: ((NacAlarm) -> Unit)? = null

    /** The layout of the options. */
    protected abstract val layoutId: Int

    /** Finds the views in [root] and shows the options of [alarm] in them. */
    protected abstract fun setupViews(root: View, alarm: NacAlarm)

    /** Copies the options shown into [alarm]. */
    protected abstract fun saveOptions(alarm: NacAlarm)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated after the app was stopped, the dialog has no alarm left to show
        val alarm = alarm ?: return super.onCreateDialog(savedInstanceState).also {
            // dismissAllowingStateLoss works even after state is saved; the default dialog is
            // returned only to fill the return type.
            dismissAllowingStateLoss()
        }
        val root = layoutInflater.inflate(layoutId, null)
        setupViews(root, alarm)
        return MaterialAlertDialogBuilder(requireContext())
            .setView(root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                saveOptions(alarm)
                // The listener gets the same instance that saveOptions just wrote into.
                onSaveAlarmListener?.invoke(alarm)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
