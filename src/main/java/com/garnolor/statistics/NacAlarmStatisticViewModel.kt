/*
 * Lets screens record an alarm's creation without waiting.
 */
package com.garnolor.statistics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The statistics for the screens.
 */
@HiltViewModel
class NacAlarmStatisticViewModel @Inject constructor(
    val statisticRepository: NacAlarmStatisticRepository
) : ViewModel() {

    /** Records that an alarm was created. */
    fun insertCreated() {
        // Runs in viewModelScope, so clearing the view model cancels an unfinished insert; no row
        // id comes back.
        viewModelScope.launch { statisticRepository.insertCreated() }
    }
}
