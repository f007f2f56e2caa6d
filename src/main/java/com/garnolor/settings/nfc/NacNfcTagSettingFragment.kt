package com.garnolor.settings.nfc

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garnolor.R
import com.garnolor.alarm.NacAlarmViewModel
import com.garnolor.alarm.options.nfc.db.NacNfcTag
import com.garnolor.nfc.NacNfcTagViewModel
import com.garnolor.shared.NacSharedPreferences
import com.garnolor.system.scheduler.NacScheduler

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * A simple fragment that allows modifying the NFC tags in the database.
 */
@AndroidEntryPoint
class NacNfcTagSettingFragment : Hilt_NacNfcTagSettingFragment() {

    /** View model to handle changes to NFC tags. */
    private val nfcTagViewModel: NacNfcTagViewModel by viewModels()

    /** The adapter to display and manage NFC tags in the recycler view. */
    private lateinit var nfcTagAdapter: NacNfcTagAdapter

    /** Recycler view to display a list of all NFC tags. */
    private lateinit var recyclerView: RecyclerView

    /** View model to handle changes to alarms. */
    private val alarmViewModel: NacAlarmViewModel by viewModels()

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        val context = requireContext()

        // Variables
        val preferences = NacSharedPreferences(context)

        // Initialize views
        recyclerView = root.findViewById(R.id.nfc_tag_list_view)

        // Create the adapter
        nfcTagAdapter = NacNfcTagAdapter(preferences)

        // Divider
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)


        // The main view
        recyclerView.apply {
            // Fixed size only means item changes do not resize the list itself.
            adapter = nfcTagAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(dividerItemDecoration)

            // We at least know that all the NFC tags are the same size
            setHasFixedSize(true)
        }

        // Set the listener
        nfcTagAdapter.onModifyRequestListener = object : OnNfcTagModifyRequestListener {
            // Modify requests are accepted but do nothing on this screen.
            override fun onModifyRequest (
                fragment: NacNfcTagSettingFragment,
                tag: NacNfcTag,
                position: Int
            ) { }

            override fun onDeleteRequest(
                fragment: NacNfcTagSettingFragment,
                tag: NacNfcTag,
                position: Int
            ) {
                // NonCancellable, so the alarm loop and the delete still finish when the user
                // leaves the screen and the fragment and its view models are destroyed.
                lifecycleScope.launch(NonCancellable) {
                    // Update alarms that have the deleted NFC tag
                    val allAlarms = fragment.alarmViewModel.alarmRepository.alarmDao.getAllAlarms()

                    // Any alarm that used the deleted tag gets its tag id cleared to an empty
                    // string, is saved, and is rescheduled with that value.
                    allAlarms.forEach { alarm ->
                        if (alarm.nfcTagId == tag.nfcId) {
                            // Remove tag from alarm
                            alarm.nfcTagId = ""

                            // Update alarm
                            fragment.alarmViewModel.alarmRepository.update(alarm)

                            // Update the scheduled alarm
                            NacScheduler.update(context, alarm)
                        }
                    }

                    // Only once no alarm holds the tag
                    fragment.nfcTagViewModel.nfcTagRepository.delete(tag)
                }
            }
        }

        // Observe the NFC tags
        nfcTagViewModel.allNfcTags.observe(viewLifecycleOwner) { eventList ->
            nfcTagAdapter.submitList(eventList)
        }

    }
}
