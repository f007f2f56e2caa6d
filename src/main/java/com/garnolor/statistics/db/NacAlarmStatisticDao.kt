package com.garnolor.statistics.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/** Reads and writes the created statistics. */
@Dao
interface NacAlarmCreatedStatisticDao {

    /** Adds one. */
    @Insert
    suspend fun insert(statistic: NacAlarmCreatedStatistic): Long

    /** All of them. */
    @Query("SELECT * FROM alarm_created_statistic")
    suspend fun getAll(): List<NacAlarmCreatedStatistic>
}

/** Reads and writes the deleted statistics. */
@Dao
interface NacAlarmDeletedStatisticDao {

    /** Adds one. */
    @Insert
    suspend fun insert(statistic: NacAlarmDeletedStatistic): Long

    /** All of them. */
    @Query("SELECT * FROM alarm_deleted_statistic")
    suspend fun getAll(): List<NacAlarmDeletedStatistic>
}

/** Reads and writes the dismissed statistics. */
@Dao
interface NacAlarmDismissedStatisticDao {

    /** Adds one. */
    @Insert
    suspend fun insert(statistic: NacAlarmDismissedStatistic): Long

    /** All of them. */
    @Query("SELECT * FROM alarm_dismissed_statistic")
    suspend fun getAll(): List<NacAlarmDismissedStatistic>
}

/** Reads and writes the missed statistics. */
@Dao
interface NacAlarmMissedStatisticDao {

    /** Adds one. */
    @Insert
    suspend fun insert(statistic: NacAlarmMissedStatistic): Long

    /** All of them. */
    @Query("SELECT * FROM alarm_missed_statistic")
    suspend fun getAll(): List<NacAlarmMissedStatistic>
}

/** Reads and writes the snoozed statistics. */
@Dao
interface NacAlarmSnoozedStatisticDao {

    /** Adds one. */
    @Insert
    suspend fun insert(statistic: NacAlarmSnoozedStatistic): Long

    /** All of them. */
    @Query("SELECT * FROM alarm_snoozed_statistic")
    suspend fun getAll(): List<NacAlarmSnoozedStatistic>
}
