package com.garnolor.statistics.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garnolor.alarm.NacAlarm

/**
 * What every statistic holds: an id and when it happened.
 */
abstract class NacAlarmStatistic {

    /** The row's id. */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    /** When it happened, in milliseconds. */
    @ColumnInfo(name = "timestamp")
    var timestamp: Long = System.currentTimeMillis()
}

/**
 * A statistic that names the alarm it is about by its time and name, which outlive the alarm.
 */
abstract class NacAlarmNamedStatistic : NacAlarmStatistic() {

    /** The alarm's hour. */
    @ColumnInfo(name = "hour")
    var hour: Int = 0

    /** The alarm's minute. */
    @ColumnInfo(name = "minute")
    var minute: Int = 0

    /** The alarm's name. */
    @ColumnInfo(name = "name")
    var name: String = ""

    /** Copies the time and name of [alarm]. */
    fun describe(alarm: NacAlarm) = apply {
        // Copies the values rather than keeping the alarm, so the row still shows them after the
        // alarm changes or is deleted; apply returns this same row for chaining.
        hour = alarm.hour
        minute = alarm.minute
        name = alarm.name
    }
}

/**
 * A named statistic that also keeps the id of its alarm while that exists.
 */
abstract class NacAlarmLinkedStatistic : NacAlarmNamedStatistic() {

    /** The alarm's id. */
    @ColumnInfo(name = "alarm_id")
    var alarmId: Long? = null
}

/** An alarm was created. */
@Entity(tableName = "alarm_created_statistic")
class NacAlarmCreatedStatistic : NacAlarmStatistic()

/** An alarm was deleted. */
@Entity(tableName = "alarm_deleted_statistic")
class NacAlarmDeletedStatistic : NacAlarmNamedStatistic()

/** An alarm went off and nobody snoozed or dismissed it. */
@Entity(tableName = "alarm_missed_statistic")
class NacAlarmMissedStatistic : NacAlarmLinkedStatistic()

/** An alarm was dismissed. */
@Entity(tableName = "alarm_dismissed_statistic")
class NacAlarmDismissedStatistic : NacAlarmLinkedStatistic() {

    /** Whether an NFC tag dismissed it. */
    @ColumnInfo(name = "used_nfc")
    var usedNfc: Boolean = false
}

/** An alarm was snoozed. */
@Entity(tableName = "alarm_snoozed_statistic")
class NacAlarmSnoozedStatistic : NacAlarmLinkedStatistic() {

    /** How long the snooze lasts, in seconds. */
    @ColumnInfo(name = "duration", defaultValue = "0")
    var duration: Long = 0
}
