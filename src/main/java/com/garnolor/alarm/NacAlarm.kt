/*
 * Stores one alarm as a row of the alarm table. To NacGenericAlarm's shared columns it adds the
 * alarm's own columns for when it rings, for snoozing, for early dismissal and for reminders. Each
 * Kotlin initial value equals its column's defaultValue, so an alarm made in code and a row filled
 * by the database start alike; only days has no column default. NacActiveAlarmService drives the
 * state fields: ringing sets isActive and timeActive, a snooze raises snoozeCount, and a dismissal
 * resets the count and turns off an alarm that doesn't repeat. Changes stay in the object until
 * NacAlarmRepository saves them.
 */
package com.garnolor.alarm

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.garnolor.util.NacCalendar
import java.util.EnumSet

/**
 * An alarm, as the alarm table holds it.
 */
@Entity(tableName = "alarm")
class NacAlarm : NacGenericAlarm() {

    /** When the alarm last became active, in milliseconds. */
    @ColumnInfo(name = "time_active", defaultValue = "0")
    var timeActive: Long = 0

    /** How many times the alarm was snoozed since it last rang. */
    @ColumnInfo(name = "snooze_count", defaultValue = "0")
    var snoozeCount: Int = 0

    /** Whether the alarm is on. */
    @ColumnInfo(name = "is_enabled", defaultValue = "0")
    var isEnabled: Boolean = false

    /** The hour the alarm goes off, 0 to 23. */
    @ColumnInfo(name = "hour", defaultValue = "0")
    var hour: Int = 0

    /** The minute the alarm goes off. */
    @ColumnInfo(name = "minute", defaultValue = "0")
    var minute: Int = 0

    /** The days the alarm goes off; none means the next time the hour and minute come. */
    @ColumnInfo(name = "days")
    var days: EnumSet<NacCalendar.Day> = EnumSet.noneOf(NacCalendar.Day::class.java)

    /** The date the alarm goes off, or empty. */
    @ColumnInfo(name = "date", defaultValue = "")
    var date: String = ""

    /** The days a repeating alarm waits before it starts. */
    @ColumnInfo(name = "repeat_frequency_days_to_run_before_starting", defaultValue = "127")
    var repeatFrequencyDaysToRunBeforeStarting: Int = 127

    /** Whether the alarm can be dismissed before it goes off. */
    @ColumnInfo(name = "can_dismiss_early", defaultValue = "0")
    var canDismissEarly: Boolean = false

    /** How long before the alarm it can be dismissed early, in minutes. */
    @ColumnInfo(name = "dismiss_early_time", defaultValue = "30")
    var dismissEarlyTime: Int = 30

    /** The time of the occurrence that was dismissed early, in milliseconds. */
    @ColumnInfo(name = "time_of_dismiss_early_alarm", defaultValue = "0")
    var timeOfDismissEarlyAlarm: Long = 0

    /** Whether a notification offers to dismiss the alarm early. */
    @ColumnInfo(name = "should_show_dismiss_early_notification", defaultValue = "0")
    var shouldShowDismissEarlyNotification: Boolean = false

    /** Whether the alarm snoozes itself. */
    @ColumnInfo(name = "should_auto_snooze", defaultValue = "0")
    var shouldAutoSnooze: Boolean = false

    /** How long the alarm rings before it snoozes itself, in seconds. */
    @ColumnInfo(name = "auto_snooze_time", defaultValue = "300")
    var autoSnoozeTime: Int = 300

    /** How many times the alarm may be snoozed, or -1 for no limit. */
    @ColumnInfo(name = "max_snooze", defaultValue = "-1")
    var maxSnooze: Int = -1

    /** How long a snooze lasts, in seconds. */
    @ColumnInfo(name = "snooze_duration", defaultValue = "300")
    var snoozeDuration: Int = 300

    /**
     * The table's easy snooze column, which nothing reads: a tap on a ringing alarm's screen
     * follows the app's setting, [com.garnolor.shared.NacSharedPreferences.shouldEasySnooze].
     */
    @ColumnInfo(name = "should_easy_snooze", defaultValue = "0")
    var shouldEasySnooze: Boolean = false

    /** Whether a volume button snoozes the ringing alarm. */
    @ColumnInfo(name = "should_volume_snooze", defaultValue = "0")
    var shouldVolumeSnooze: Boolean = false

    /** Whether a reminder shows before the alarm. */
    @ColumnInfo(name = "should_show_reminder", defaultValue = "0")
    var shouldShowReminder: Boolean = false

    /** How long before the alarm the reminder shows, in minutes. */
    @ColumnInfo(name = "time_to_show_reminder", defaultValue = "5")
    var timeToShowReminder: Int = 5

    /** How often the reminder repeats, in minutes. */
    @ColumnInfo(name = "reminder_frequency", defaultValue = "0")
    var reminderFrequency: Int = 0

    /** Whether the reminder is spoken. */
    @ColumnInfo(name = "should_use_tts_for_reminder", defaultValue = "0")
    var shouldUseTtsForReminder: Boolean = false

    /** Whether the next occurrence is skipped. */
    @ColumnInfo(name = "should_skip_next_alarm", defaultValue = "0")
    var shouldSkipNextAlarm: Boolean = false

    /**
     * Turns the alarm off if it is on, and on if it is off.
     */
    fun toggleAlarm() {
        // Flips only this object: the row stays as it was until the caller saves the alarm, for
        // instance with NacAlarmViewModel.update. Two calls leave the alarm as it was. A call on
        // an alarm that is already off turns it on, so NacActiveAlarmService.dismiss sets
        // isEnabled to false outright instead of toggling.
        isEnabled = !isEnabled
    }
}
