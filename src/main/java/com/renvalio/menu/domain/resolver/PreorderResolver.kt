package com.renvalio.menu.domain.resolver

import com.renvalio.menu.network.model.PreorderEnabledTime
import com.renvalio.menu.network.model.TimeRange
import javax.inject.Inject

/**
 * Resolves whether preordering is currently available based on the
 * configured preorder times and the current time.
 */
class PreorderResolver @Inject constructor(
    private val timeAndDayResolver: TimeAndDayOfWeekResolver
) {
    /**
     * Checks if the current time falls within any of the given time ranges.
     *
     * @param ranges List of [TimeRange] to check against.
     * @param timeZone The time zone.
     * @return True if the current time is within at least one of the ranges, otherwise false.
     */
    private fun isWithinAnyRange(
        ranges: List<TimeRange>,
        timeZone: String
    ): Boolean {
        // Empty ranges give false; the current time is read again for each range rather than once.
        return ranges.filter {
            timeAndDayResolver.isTimeWithinRange(
                timeAndDayResolver.getTimeOfDay(timeZone),
                it.fromLocalTime,
                it.toLocalTime
            )
        }.isNotEmpty()
    }

    /**
     * Determines whether preorder is currently available based on
     * the local day and time.
     *
     * This evaluates preorder availability by:
     *      1. Filtering the configured preorder times for the current day of the week.
     *      2. Checking if the present time falls within any of those active preorder windows.
     *
     * Note: This does **not** check the regular opening schedules, only
     * the explicitly defined preorder availability hours.
     *
     * @param preorderEnabledTimes List of preorderable menu schedules, each defining
     *                      available time ranges for specific days of the week.
     * @param timeZone The time zone
     *
     * @return `true` if preorder is available right now, `false` otherwise.
     */
    fun isPreOrderAvailable(
        preorderEnabledTimes: List<PreorderEnabledTime>,
        timeZone: String
    ): Boolean {
        // An empty list or no entry for today gives false. Several entries may share today's
        // weekday, and any one with a matching range makes preorder available.
        return preorderEnabledTimes
            .filter { it.dayOfWeek == timeAndDayResolver.getDayOfWeek(timeZone) }
            .filter { isWithinAnyRange(it.times, timeZone) }
            .isNotEmpty()
    }
}
