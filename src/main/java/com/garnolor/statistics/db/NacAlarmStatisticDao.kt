package com.garnolor.statistics.db

import androidx.room.Dao
import androidx.room.Insert

/** Writes the created statistics. */
@Dao
interface NacAlarmCreatedStatisticDao {

    /** Adds one. */
    @Insert
    suspend fun insert(statistic: NacAlarmCreatedStatistic): Long
}

/** The deleted statistics, which the repository holds and no app path reads or writes. */
@Dao
interface NacAlarmDeletedStatisticDao

/** Writes the dismissed statistics. */
@Dao
interface NacAlarmDismissedStatisticDao {

    /** Adds one. */
    @Insert
    suspend fun insert(statistic: NacAlarmDismissedStatistic): Long
}

/** The missed statistics, which the repository holds and no app path reads or writes. */
@Dao
interface NacAlarmMissedStatisticDao

/** Writes the snoozed statistics. */
@Dao
interface NacAlarmSnoozedStatisticDao {

    /** Adds one. */
    @Insert
    suspend fun insert(statistic: NacAlarmSnoozedStatistic): Long
}
