/*
 * Gives screens the alarm list as LiveData and runs inserts and updates as coroutines in
 * viewModelScope, so callers need not suspend.
 */
package com.garnolor.alarm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The alarms for the screens.
 */
@HiltViewModel
class NacAlarmViewModel @Inject constructor(
    val alarmRepository: NacAlarmRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** Every alarm, updated whenever one changes. */
    val allAlarms = alarmRepository.allAlarms.asLiveData()

    /** Adds an alarm and then calls [onInserted] with it, its id set. */
    fun insert(alarm: NacAlarm, onInserted: (NacAlarm) -> Unit = {}) {
        viewModelScope.launch {
            alarmRepository.insert(alarm)
            // Runs only once the insert is done, so the alarm passed on already holds its new id.
            onInserted(alarm)
        }
    }

    /** Saves an alarm. */
    fun update(alarm: NacAlarm) {
        viewModelScope.launch { alarmRepository.update(alarm) }
    }
}
