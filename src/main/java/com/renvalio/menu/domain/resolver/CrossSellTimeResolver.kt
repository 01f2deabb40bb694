package com.renvalio.menu.domain.resolver

import javax.inject.Inject
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * Provides the current time and day of the week
 * using the system default time zone.
 */
class CrossSellTimeResolver @Inject constructor(
    private val timeAndDayOfWeekResolver: TimeAndDayOfWeekResolver
) {
    /**
     * Read once when the instance is built, so a later change of device time zone is not seen
     * here.
     */
    private val timeZone = ZoneId.systemDefault().id

    /**
     * 24-hour clock with seconds, for example 14:05:09.
     */
    private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")

    /**
     * Returns the current day of the week in the system default time zone.
     */
    fun dayOfWeek(): String = timeAndDayOfWeekResolver.getDayOfWeek(timeZone)

    /**
     * Returns the current time of day in the system default time zone,
     * formatted according to the `timeFormatter`.
     */
    fun formattedTimeOfDay(): String = timeAndDayOfWeekResolver
        .getTimeOfDay(timeZone)
        .format(timeFormatter)
}
