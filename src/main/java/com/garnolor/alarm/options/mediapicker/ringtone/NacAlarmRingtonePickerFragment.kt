/*
 * Builds two parallel lists, titles and paths, where index 0 is the default sound and the rest are
 * RingtoneManager's alarm sounds, and shows the titles. A tap reloads the alarm by the id in the
 * arguments, writes the chosen path and title, updates it through the view model's repository and
 * pops the back stack. Make it with newInstance, since requireArguments throws when there are no
 * arguments.
 */
package com.garnolor.alarm.options.mediapicker.ringtone

import android.media.RingtoneManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.garnolor.R
import com.garnolor.alarm.NacAlarm
import com.garnolor.alarm.NacAlarmViewModel
import com.garnolor.alarm.options.mediapicker.NacMediaPickerFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Lists the phone's alarm sounds for an alarm, the default one first; the one chosen is saved to
 * the alarm.
 */
@AndroidEntryPoint
class NacAlarmRingtonePickerFragment : NacMediaPickerFragment() {

    /** The alarms. */
    private val alarmViewModel: NacAlarmViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        val context = requireContext()

        // The default alarm sound, then whatever the phone has
        val titles = mutableListOf(getString(R.string.default_media))
        // The empty path pairs with the default title, so both lists stay aligned by position.
        val paths = mutableListOf("")
        val ringtoneManager = RingtoneManager(context).apply { setType(RingtoneManager.TYPE_ALARM) }
        // A null cursor lists the default only; use closes the cursor afterwards.
        ringtoneManager.cursor?.use {
            while (it.moveToNext()) {
                titles.add(it.getString(RingtoneManager.TITLE_COLUMN_INDEX))
                // getRingtoneUri reads the cursor's current position, so it must be called inside
                // the loop.
                paths.add(ringtoneManager.getRingtoneUri(it.position).toString())
            }
        }

        val listView = inflater.inflate(R.layout.frg_ringtone_picker, container, false) as ListView
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, titles)
        listView.setOnItemClickListener { _, _, position, _ ->
            val id = requireArguments().getLong(ARG_ALARM_ID)
            lifecycleScope.launch {
                alarmViewModel.alarmRepository.findAlarm(id)?.let { alarm ->
                    alarm.mediaPath = paths[position]
                    // Position 0 stores an empty title, which the card shows as default_media.
                    alarm.mediaTitle = if (position == 0) "" else titles[position]
                    alarmViewModel.alarmRepository.update(alarm)
                }
                // The back stack is popped inside the coroutine, after the update returns; a
                // missing alarm is skipped, but the picker still closes.
                parentFragmentManager.popBackStack()
            }
        }
        return listView
    }

    companion object {

        /** The id of the alarm. */
        private const val ARG_ALARM_ID = "alarm_id"

        /** The picker of [alarm]'s media. */
        fun newInstance(alarm: NacAlarm) = NacAlarmRingtonePickerFragment().apply {
            arguments = Bundle().apply { putLong(ARG_ALARM_ID, alarm.id) }
        }
    }
}
