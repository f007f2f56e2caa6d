package com.garnolor.timer

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The timers for the screens, as the DI graph makes it.
 */
@HiltViewModel
class NacTimerViewModel @Inject constructor(
    val timerRepository: NacTimerRepository
) : ViewModel()
