package com.garnolor.timer

import com.garnolor.timer.db.NacTimerDao

/**
 * Hilt module that makes the timer repository.
 */
class NacTimerRepositoryModule {

    /** The repository over the given DAO. */
    fun provideTimerRepository(timerDao: NacTimerDao) = NacTimerRepository(timerDao)
}
