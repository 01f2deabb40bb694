package app.schedule

import app.model.PreorderTime

/**
 * Decides whether preordering is enabled at the current day and time.
 * Reports the availability as a `Boolean`.
 */
class PreorderAvailability(private val timeAndDayResolver: TimeAndDayResolver) {

    /**
     * True when any entry for today's day name has a range containing now, bounds inclusive. An
     * empty list gives false.
     */
    fun isPreorderAvailable(preorderEnabledTimes: List<PreorderTime>, timeZone: String): Boolean {
        val matches: List<PreorderTime> = preorderEnabledTimes.filter {
            it.dayOfWeek == timeAndDayResolver.getDayOfWeekName(timeZone)
        }
        val rangesInDay = matches.filter {
            it.timeRanges.any { timeRange ->
                timeAndDayResolver.isWithinRange(
                    timeAndDayResolver.getLocalTime(timeZone),
                    timeRange.start,
                    timeRange.end
                )
            }
        }
        return rangesInDay.isNotEmpty()
    }

}
