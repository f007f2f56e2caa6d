package com.garnolor.timer

import com.garnolor.timer.db.NacTimer
import com.garnolor.timer.db.NacTimerDao

/**
 * The timers of the database.
 */
class NacTimerRepository(val timerDao: NacTimerDao) {

    /** The timers that are active. */
    suspend fun getActiveTimers(): List<NacTimer> = timerDao.getActiveTimers()

    /** Saves a timer. */
    suspend fun update(timer: NacTimer) = timerDao.update(timer)
}
