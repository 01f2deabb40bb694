package com.renvalio.menu.domain.resolver

import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.TextStyle

/**
 * Resolves the current day of week, date and time of day in a restaurant's time zone from the
 * clock. Day names are English, such as "Monday", as the menu manifest spells them.
 */
class TimeAndDayOfWeekResolver @Inject constructor(private val clock: Clock) {

    fun getDayOfWeek(timeZone: String): String =
        LocalDate.now(clock.withZone(ZoneId.of(timeZone))).dayOfWeek.toDayName()

    fun getTimeOfDay(timeZone: String): LocalTime = LocalTime.now(clock.withZone(ZoneId.of(timeZone)))

    fun getCurrentDate(timeZone: String): LocalDate = LocalDate.now(clock.withZone(ZoneId.of(timeZone)))

    /**
     * The name of the day [daysAhead] days after today in the clock's own zone.
     */
    fun resolveFutureDay(daysAhead: Int): String = LocalDate.now(clock).plusDays(daysAhead.toLong()).dayOfWeek.toDayName()

    /**
     * Both ends are inclusive and there is no wrap past midnight.
     */
    fun isTimeWithinRange(time: LocalTime, startTime: String, endTime: String): Boolean =
        !time.isBefore(LocalTime.parse(startTime)) && !time.isAfter(LocalTime.parse(endTime))

    /**
     * Both ends are inclusive. Only the date part ("yyyy-MM-dd") of [startDate] and [endDate] is read.
     */
    fun isDateWithinRange(date: LocalDate, startDate: String, endDate: String): Boolean =
        !date.isBefore(LocalDate.parse(startDate.take(DATE_LENGTH))) &&
            !date.isAfter(LocalDate.parse(endDate.take(DATE_LENGTH)))

    private fun org.threeten.bp.DayOfWeek.toDayName(): String = getDisplayName(TextStyle.FULL, Locale.ENGLISH)

    private companion object {
        const val DATE_LENGTH = 10
    }
}
