/*
 * Builds one entity per alarm event and hands it to the matching DAO, which returns the new row
 * id. Each entity starts with id 0, which Room treats as unset and replaces, and with a timestamp
 * taken when it is constructed. Dismiss and snooze rows copy the alarm's time and name and link
 * its id; a created row holds only id and time.
 */
package com.garnolor.statistics

import com.garnolor.alarm.NacAlarm
import com.garnolor.statistics.db.NacAlarmCreatedStatistic
import com.garnolor.statistics.db.NacAlarmCreatedStatisticDao
import com.garnolor.statistics.db.NacAlarmDeletedStatisticDao
import com.garnolor.statistics.db.NacAlarmDismissedStatistic
import com.garnolor.statistics.db.NacAlarmDismissedStatisticDao
import com.garnolor.statistics.db.NacAlarmMissedStatisticDao
import com.garnolor.statistics.db.NacAlarmSnoozedStatistic
import com.garnolor.statistics.db.NacAlarmSnoozedStatisticDao

/**
 * Records what happens to alarms.
 */
class NacAlarmStatisticRepository(
    val createdStatisticDao: NacAlarmCreatedStatisticDao,
    val deletedStatisticDao: NacAlarmDeletedStatisticDao,
    val dismissedStatisticDao: NacAlarmDismissedStatisticDao,
    val missedStatisticDao: NacAlarmMissedStatisticDao,
    val snoozedStatisticDao: NacAlarmSnoozedStatisticDao
) {

    /** Records that an alarm was created. */
    suspend fun insertCreated() = createdStatisticDao.insert(NacAlarmCreatedStatistic())

    /** Records that [alarm] was dismissed, with an NFC tag or not. */
    suspend fun insertDismissed(alarm: NacAlarm, usedNfc: Boolean) = dismissedStatisticDao.insert(
        NacAlarmDismissedStatistic().apply {
            describe(alarm)
            alarmId = alarm.id
            // this. reaches the entity's field, which the parameter of the same name would
            // otherwise shadow.
            this.usedNfc = usedNfc
        })

    /** Records that [alarm] was snoozed for [duration] seconds. */
    suspend fun insertSnoozed(alarm: NacAlarm, duration: Long) = snoozedStatisticDao.insert(
        NacAlarmSnoozedStatistic().apply {
            describe(alarm)
            alarmId = alarm.id
            // Stored as given, so a ten-minute snooze is 600.
            this.duration = duration
        })
}
