package com.garnolor.alarm

import com.garnolor.alarm.db.NacAlarmDao

/**
 * Hilt module that makes the alarm repository.
 */
class NacAlarmRepositoryModule {

    /** The repository over the given DAO. */
    fun provideAlarmRepository(alarmDao: NacAlarmDao) = NacAlarmRepository(alarmDao)
}
