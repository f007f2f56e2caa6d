/*
 * Passes every read and write straight to NacAlarmDao, so callers share one object over the alarm
 * table; only insert adds a step, because the alarm's id comes back from the DAO.
 */
package com.garnolor.alarm

import com.garnolor.alarm.db.NacAlarmDao

/**
 * The alarms of the database, for the view models, services and receivers.
 */
class NacAlarmRepository(val alarmDao: NacAlarmDao) {

    /** Every alarm, sent again whenever one changes. */
    val allAlarms = alarmDao.allAlarms()

    /** Every alarm. */
    suspend fun getAllAlarms(): List<NacAlarm> = alarmDao.getAllAlarms()

    /** The alarms that are active. */
    suspend fun getActiveAlarms(): List<NacAlarm> = alarmDao.getActiveAlarms()

    /** The alarm with the given id, or null. */
    suspend fun findAlarm(id: Long): NacAlarm? = alarmDao.findAlarm(id)

    /** Adds an alarm, whose id it sets. */
    suspend fun insert(alarm: NacAlarm) {
        // Writing the returned row id onto the alarm lets later update and delete calls on the
        // same object reach its row.
        alarm.id = alarmDao.insert(alarm)
    }

    /** Saves an alarm. */
    suspend fun update(alarm: NacAlarm) = alarmDao.update(alarm)

    /** Deletes an alarm. */
    suspend fun delete(alarm: NacAlarm) = alarmDao.delete(alarm)
}
