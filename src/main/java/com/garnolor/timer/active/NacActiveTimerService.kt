package com.garnolor.timer.active

import com.garnolor.timer.NacTimerRepository
import dagger.hilt.android.AndroidEntryPoint

/**
 * The service that runs a timer, as the DI graph injects it; nothing starts it yet.
 */
@AndroidEntryPoint
class NacActiveTimerService : Hilt_NacActiveTimerService() {

    /** The timers, injected. */
    lateinit var timerRepository: NacTimerRepository
}
