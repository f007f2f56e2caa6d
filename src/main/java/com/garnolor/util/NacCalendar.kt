/*
 * Maps weekdays to bit flags and to Calendar days, and finds an alarm's next ring time. It does
 * this by pinning the alarm's hour and minute onto a copy of now and then stepping forward one day
 * at a time.
 */
package com.garnolor.util

import com.garnolor.alarm.NacAlarm
import java.util.Calendar
import java.util.EnumSet

/**
 * Days of the week and the times an alarm goes off.
 */
object NacCalendar {

    /**
     * A day of the week, with its bit in a stored set of days.
     */
    enum class Day(val value: Int) {
        /**
         * Each day owns one bit, so a set of days packs into 0..127. The order must stay Sunday
         * first, because fromCalendar indexes entries by DAY_OF_WEEK minus SUNDAY: Wednesday,
         * DAY_OF_WEEK 4, gives index 3.
         */
        SUNDAY(1), MONDAY(2), TUESDAY(4), WEDNESDAY(8), THURSDAY(16), FRIDAY(32), SATURDAY(64);

        /**
         * valueToDays turns 34 into MONDAY and FRIDAY, and ignores bits above 64. daysToValue can
         * sum instead of OR because a set holds each distinct bit once, so those two days give 34
         * back.
         */
        companion object {

            /** The days whose bits are set in [value]. */
            fun valueToDays(value: Int): EnumSet<Day> =
                entries.filterTo(EnumSet.noneOf(Day::class.java)) { value and it.value != 0 }

            /** The bits of [days]. */
            fun daysToValue(days: Set<Day>): Int = days.sumOf { it.value }

            /** The day of a calendar's time. */
            fun fromCalendar(calendar: Calendar): Day =
                entries[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY]
        }
    }

    /**
     * The next time [alarm] goes off after [now]: on one of its days, or on any day when it has
     * none. With [skip], the occurrence after that.
     */
    fun getNextAlarmDay(
        alarm: NacAlarm,
        skip: Boolean,
        now: Calendar = Calendar.getInstance()
    ): Calendar {
        val next = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, alarm.hour)
            set(Calendar.MINUTE, alarm.minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Today's time has passed, or is now: the earliest is tomorrow
        if (!next.after(now)) {
            // With an alarm at 07:00, a now of exactly 07:00:00.000 gives tomorrow, while 06:59:30
            // keeps today.
            next.add(Calendar.DAY_OF_MONTH, 1)
        }

        // Step to a day the alarm goes off, and once more past it when skipping
        repeat(if (skip) 2 else 1) { i ->
            if (i > 0) {
                // Skipping first leaves the day just found, so the next matching day after it is
                // returned. With no days set, that is simply the following day at the same time.
                next.add(Calendar.DAY_OF_MONTH, 1)
            }
            // With an empty day set the loop never runs. Otherwise it stops within six steps.
            // Example: days {MONDAY}, starting on a Saturday, takes two steps.
            while (alarm.days.isNotEmpty() && Day.fromCalendar(next) !in alarm.days) {
                next.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        return next
    }
}
