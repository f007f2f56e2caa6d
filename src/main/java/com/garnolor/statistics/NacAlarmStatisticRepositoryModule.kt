package com.garnolor.statistics

import com.garnolor.statistics.db.NacAlarmCreatedStatisticDao
import com.garnolor.statistics.db.NacAlarmDeletedStatisticDao
import com.garnolor.statistics.db.NacAlarmDismissedStatisticDao
import com.garnolor.statistics.db.NacAlarmMissedStatisticDao
import com.garnolor.statistics.db.NacAlarmSnoozedStatisticDao

/**
 * Hilt module that makes the statistic repository.
 */
class NacAlarmStatisticRepositoryModule {

    /** The repository over the five statistic DAOs. */
    fun provideStatisticRepository(
        createdStatisticDao: NacAlarmCreatedStatisticDao,
        deletedStatisticDao: NacAlarmDeletedStatisticDao,
        dismissedStatisticDao: NacAlarmDismissedStatisticDao,
        missedStatisticDao: NacAlarmMissedStatisticDao,
        snoozedStatisticDao: NacAlarmSnoozedStatisticDao
    ) = NacAlarmStatisticRepository(
        createdStatisticDao, deletedStatisticDao, dismissedStatisticDao, missedStatisticDao,
        snoozedStatisticDao)
}
