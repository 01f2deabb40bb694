/*
 * Resolves a time zone's day-of-week name and local time from one instant read from the clock at
 * construction, so every call on one resolver sees the same moment. Day and time come from
 * converting that instant into the zone, range checks parse "HH:mm"-style strings with
 * LocalTime.parse, and future day names come from DayOfWeekUtil.
 */
package app.schedule

import java.time.Clock
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

import app.util.DayOfWeekUtil

/**
 * Resolves the local day-of-week and time-of-day in a timezone, relative to a captured instant.
 */
class TimeAndDayResolver(clock: Clock) {

    /**
     * Captured once; a fresh current time needs a new resolver.
     */
    private val instant = clock.instant()
    private val startDateMillis = instant.toEpochMilli()

    fun getDayOfWeekName(timeZone: String): String {
        // ZoneId.of throws for an unknown zone id.
        val day = when (LocalDateTime.ofInstant(instant, ZoneId.of(timeZone)).dayOfWeek) {
            DayOfWeek.MONDAY -> "Monday"
            DayOfWeek.TUESDAY -> "Tuesday"
            DayOfWeek.WEDNESDAY -> "Wednesday"
            DayOfWeek.THURSDAY -> "Thursday"
            DayOfWeek.FRIDAY -> "Friday"
            DayOfWeek.SATURDAY -> "Saturday"
            DayOfWeek.SUNDAY -> "Sunday"
        }
        return day

    }

    fun getLocalTime(timeZone: String): LocalTime = LocalDateTime.ofInstant(instant, ZoneId.of(timeZone)).toLocalTime()




    private fun isAfterStart(targetTime: LocalTime, startTime: String): Boolean =
        targetTime == LocalTime.parse(startTime) || targetTime.isAfter(LocalTime.parse(startTime))

    private fun isBeforeEnd(targetTime: LocalTime, endTime: String): Boolean =
        targetTime == LocalTime.parse(endTime) || targetTime.isBefore(LocalTime.parse(endTime))

    /**
     * Both bounds are inclusive: with start "09:00" and end "17:00", both 09:00 and 17:00 match.
     */
    fun isWithinRange(targetTime: LocalTime, startTime: String, endTime: String) = isAfterStart(targetTime, startTime) && isBeforeEnd(targetTime, endTime)


    /**
     * Resolves the day-of-week name [dayInFuture] days ahead of the captured instant.
     */
    fun getDayNameInFuture(dayInFuture: Int): String {
        val day = DayOfWeekUtil.dayIndex(startDateMillis) + dayInFuture
        // A sum of exactly 7 passes through unchanged, while others wrap: 9 becomes 2 and 14
        // becomes 0.
        return DayOfWeekUtil.getFormattedDayOfWeek(if (day == 7) 7 else day % 7)
    }
}
