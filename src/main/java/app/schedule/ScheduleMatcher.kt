package app.schedule

import app.menu.model.ScheduleLookup
import app.model.DaySchedule
import app.model.TimeRange2
import java.time.LocalTime

/**
 *  Finds the schedule slot active for a time zone - the one whose time range
 *  contains the current local time.
 */
class ScheduleMatcher(private val timeAndDayResolver: TimeAndDayResolver) {


    /**
     * Only the first schedule in list order that is today in timeZone and has a range containing
     * now is returned. Found here always carries false; resolveUpcomingSlot passes true.
     */
    fun resolveCurrentSlot(schedules: List<DaySchedule>, timeZone: String): ScheduleLookup {
        val list = mutableListOf<ScheduleLookup.Found>()
        schedules.forEach { daySchedule ->
            val range: TimeRange2? = findActiveRange(daySchedule, timeZone)
            val found = range?.let {
                ScheduleLookup.Found(it.start, daySchedule.dayOfWeek, daySchedule.workingTime, false)
            }
            found?.let { list.add(it) }
        }
        return list.firstOrNull() ?: ScheduleLookup.NotFound
    }

    /**
     * Only the first matching range per day counts. Bounds are inclusive at both ends, as in
     * isWithinRange.
     */
    private fun findActiveRange(
        schedule: DaySchedule,
        timeZone: String
    ): TimeRange2? = schedule.ranges.firstOrNull { timeRange ->
        schedule.dayOfWeek == timeAndDayResolver.getDayOfWeekName(timeZone) &&
                timeAndDayResolver.isWithinRange(
                    timeAndDayResolver.getLocalTime(timeZone),
                    timeRange.start,
                    timeRange.end
                )
    }

    /**
     *  Looks through the next six days and returns the first range of the
     *  first day that has a schedule.
     */
    fun resolveNextSlot(schedules: List<DaySchedule>): ScheduleLookup {
        (1..6).forEach { dayIndex ->
            val byDate = schedules.filter { it.dayOfWeek == timeAndDayResolver.getDayNameInFuture(dayIndex) }
            // Each schedule for the day needs at least one range, or ranges[0] throws.
            val allAppty = byDate.map { s ->
                ScheduleLookup.Found(s.ranges[0].start, s.dayOfWeek, s.workingTime, false)
            }
            // Days run from 1 to 6 ahead, so today and the same weekday next week are never
            // checked.
            val found = allAppty.firstOrNull()
            if (found != null) return  found
        }
        return ScheduleLookup.NotFound
    }



    /**
     *  Scans today's schedule for the next slot - the very first time range
     *  that starts after the current local time. Returns NotFound if every
     *  remaining slot has already passed, or if today has no schedule.
     */
    fun resolveUpcomingSlot(schedules: List<DaySchedule>, timeZone: String): ScheduleLookup {
        val list = mutableListOf<ScheduleLookup.Found>()
        schedules.forEach { daySchedule ->
            val range: TimeRange2? = findUpcomingRange(daySchedule, timeZone)
            val found = range?.let {
                ScheduleLookup.Found(it.start, daySchedule.dayOfWeek, daySchedule.workingTime, true)
            }
            found?.let { list.add(it) }
        }
        return list.firstOrNull() ?: ScheduleLookup.NotFound
    }

    /**
     * Strictly after now, so a range starting at exactly the current time is skipped. This is the
     * first such range in list order, which is the earliest only if ranges are sorted by start.
     */
    private fun findUpcomingRange(
        schedule: DaySchedule,
        timeZone: String
    ): TimeRange2? = schedule.ranges.firstOrNull { timeRange ->
        schedule.dayOfWeek == timeAndDayResolver.getDayOfWeekName(timeZone) &&
                isBeforeTime(
                    targetTime = timeAndDayResolver.getLocalTime(timeZone),
                    start = timeRange.start
                )
    }

    private fun isBeforeTime(targetTime: LocalTime, start: String): Boolean {
        // start must be ISO local time such as "09:30"; other text throws DateTimeParseException.
        return targetTime.isBefore(LocalTime.parse(start))
    }

}
