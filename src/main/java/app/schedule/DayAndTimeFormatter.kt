package app.schedule

import java.time.format.DateTimeFormatter

/**
 * Formats the current day-of-week name and time-of-day of a zone.
 * Reports the values as day-name [String] and `HH:mm:ss` [String].
 */
class DayAndTimeFormatter(private val timeAndDayOfWeekResolver: TimeAndDayResolver) {

    /**
     * HH is the 24-hour clock, so 9:05:07 pm formats as "21:05:07".
     */
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")

    /**
     * Uses the resolver's captured instant, so day and time stay consistent across calls.
     */
    fun getDayName(timeZone: String): String {
        return timeAndDayOfWeekResolver.getDayOfWeekName(timeZone)
    }

    fun getFormattedTime(timeZone: String): String {
        return timeAndDayOfWeekResolver.getLocalTime(timeZone).format(timeFormatter)
    }
}
