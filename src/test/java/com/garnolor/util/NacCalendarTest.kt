/*
 * Checks NacCalendar.getNextAlarmDay, which returns the calendar of an alarm's next firing after a
 * reference time. It also checks the conversion of a Day set to and from its stored integer. Every
 * reference time falls on one fixed Wednesday built by wednesday(), so each expected result is a
 * day of that month. Alarms built by alarm() fire at half past the hour. An empty day set means
 * the alarm has no weekday restriction, and the boolean argument asks for the occurrence after the
 * next one.
 */
package com.garnolor.util

import com.garnolor.alarm.NacAlarm
import java.util.Calendar
import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The next time an alarm goes off.
 */
class NacCalendarTest {

    /** Wednesday 2026-12-16 at the given time. */
    private fun wednesday(hour: Int, minute: Int) = Calendar.getInstance().apply {
        // clear() zeroes every field first, so seconds and milliseconds from the current time
        // don't carry over. This keeps the 9:30 equality case exact.
        clear()
        set(2026, Calendar.DECEMBER, 16, hour, minute)
    }

    private fun alarm(hour: Int, vararg days: NacCalendar.Day) = NacAlarm().apply {
        this.hour = hour
        minute = 30
        // EnumSet.copyOf throws on an empty collection, which is why there is a separate noneOf
        // branch.
        this.days = if (days.isEmpty()) EnumSet.noneOf(NacCalendar.Day::class.java) else EnumSet.copyOf(days.toList())
    }

    private fun Calendar.day() = get(Calendar.DAY_OF_MONTH)

    @Test
    fun laterTodayOrTomorrow() {
        // With the alarm at 9:30 and the reference at 8:00, the alarm is still ahead, so it fires
        // the same day, the 16th.
        assertEquals(16, NacCalendar.getNextAlarmDay(alarm(9), false, wednesday(8, 0)).day())
        // Already past, or exactly now
        assertEquals(17, NacCalendar.getNextAlarmDay(alarm(9), false, wednesday(10, 0)).day())
        // A reference exactly at the alarm time counts as already passed, so the alarm moves to
        // the next day.
        assertEquals(17, NacCalendar.getNextAlarmDay(alarm(9), false, wednesday(9, 30)).day())
    }

    @Test
    fun onlyOnTheAlarmsDays() {
        val monFri = alarm(9, NacCalendar.Day.MONDAY, NacCalendar.Day.FRIDAY)
        val next = NacCalendar.getNextAlarmDay(monFri, false, wednesday(8, 0))
        // From Wednesday, Friday the 18th comes before Monday, and the alarm keeps its 9:30 time.
        assertEquals(18, next.day())
        assertEquals(9, next.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, next.get(Calendar.MINUTE))
        // Today's day, but its time has passed: a week on
        val wed = alarm(9, NacCalendar.Day.WEDNESDAY)
        assertEquals(23, NacCalendar.getNextAlarmDay(wed, false, wednesday(10, 0)).day())
    }

    @Test
    fun skipTakesTheOccurrenceAfter() {
        val monFri = alarm(9, NacCalendar.Day.MONDAY, NacCalendar.Day.FRIDAY)
        // Skipping passes over Friday the 18th and lands on Monday the 21st. With no days set,
        // skipping from 8:00 passes over today and gives the 17th.
        assertEquals(21, NacCalendar.getNextAlarmDay(monFri, true, wednesday(8, 0)).day())
        assertEquals(17, NacCalendar.getNextAlarmDay(alarm(9), true, wednesday(8, 0)).day())
    }

    @Test
    fun daysToAndFromTheirStoredValue() {
        val days = EnumSet.of(NacCalendar.Day.SUNDAY, NacCalendar.Day.SATURDAY)
        // The stored value round-trips to the same set, and a value of 0 gives an empty set.
        assertEquals(65, NacCalendar.Day.daysToValue(days))
        assertEquals(days, NacCalendar.Day.valueToDays(65))
        assertEquals(EnumSet.noneOf(NacCalendar.Day::class.java), NacCalendar.Day.valueToDays(0))
    }
}
