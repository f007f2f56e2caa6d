package com.garnolor.timer.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update

/**
 * Reads and writes the timer table.
 */
@Dao
interface NacTimerDao {

    /** The timers that are running, or were left active. */
    @Query("SELECT * FROM timer WHERE is_active = :isActive")
    suspend fun getActiveTimers(isActive: Boolean = true): List<NacTimer>

    /** Saves a timer. */
    @Update
    suspend fun update(timer: NacTimer): Int
}
