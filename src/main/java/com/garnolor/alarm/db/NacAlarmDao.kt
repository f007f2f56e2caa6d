package com.garnolor.alarm.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.RoomRawQuery
import androidx.room.Update
import com.garnolor.alarm.NacAlarm
import kotlinx.coroutines.flow.Flow

/**
 * Reads and writes the alarm table.
 */
@Dao
interface NacAlarmDao {

    /** Every alarm, sent again whenever the table changes. */
    @Query("SELECT * FROM alarm ORDER BY hour, minute, id")
    fun allAlarms(): Flow<List<NacAlarm>>

    /** Every alarm. */
    @Query("SELECT * FROM alarm ORDER BY hour, minute, id")
    suspend fun getAllAlarms(): List<NacAlarm>

    /** The alarms that are ringing, or were left active. */
    @Query("SELECT * FROM alarm WHERE is_active = :isActive")
    suspend fun getActiveAlarms(isActive: Boolean = true): List<NacAlarm>

    /** The alarm with the given id, or null. */
    @Query("SELECT * FROM alarm WHERE id = :id")
    suspend fun findAlarm(id: Long): NacAlarm?

    /** Adds an alarm and returns its new id. */
    @Insert
    suspend fun insert(alarm: NacAlarm): Long

    /** Saves an alarm and returns how many rows changed. */
    @Update
    suspend fun update(alarm: NacAlarm): Int

    /** Deletes an alarm. */
    @Delete
    suspend fun delete(alarm: NacAlarm): Int

    /**
     * Moves what the write-ahead log holds into the database file, so that a copy of the file
     * alone is complete.
     */
    @RawQuery
    suspend fun checkpoint(query: RoomRawQuery = RoomRawQuery("PRAGMA wal_checkpoint(FULL)")): Int
}
