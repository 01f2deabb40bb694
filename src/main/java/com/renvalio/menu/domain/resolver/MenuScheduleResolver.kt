package com.renvalio.menu.domain.resolver

import com.renvalio.menu.domain.model.ScheduleResult
import com.renvalio.menu.network.model.Schedule
import com.renvalio.menu.network.model.TimeRange
import javax.inject.Inject
import org.threeten.bp.LocalTime

/**
 * Determines the active or upcoming schedule for a menu based on a given
 * time and time zone.
 *
 * This resolver handles three scenarios:
 * 1. Is the menu open *now*? = [getCurrentSchedule]
 * 2. Will the menu be open later *today*? = [getSameDaySchedule]
 * 3. When is the menu's *next* scheduled opening day? = [getFutureDaySchedule]
 */
class MenuScheduleResolver @Inject constructor(
    private val timeAndDayResolver: TimeAndDayOfWeekResolver
) {
    /**
     * A schedule for another weekday never matches; otherwise the first range containing the
     * current time wins.
     */
    private fun findMatchingRange(
        schedule: Schedule,
        timeZone: String
    ): TimeRange? {
        return schedule.times.firstOrNull {
            schedule.dayOfWeek == timeAndDayResolver.getDayOfWeek(timeZone) &&
                    timeAndDayResolver.isTimeWithinRange(
                        timeAndDayResolver.getTimeOfDay(timeZone),
                        it.fromLocalTime,
                        it.toLocalTime
                    )
        }
    }

    private fun findUpcomingRange(
        schedule: Schedule,
        timeZone: String
    ): TimeRange? {
        // Takes the first range in list order whose start is still ahead of now, which is not
        // necessarily the earliest one.
        return schedule.times.firstOrNull {
            schedule.dayOfWeek == timeAndDayResolver.getDayOfWeek(timeZone) &&
                    isBeforeTime(
                        timeAndDayResolver.getTimeOfDay(timeZone),
                        it.fromLocalTime
                    )
        }
    }

    private fun isBeforeTime(time: LocalTime, targetTime: String): Boolean {
        // LocalTime.parse expects ISO text such as 09:30 or 09:30:00 and throws
        // DateTimeParseException otherwise.
        return time.isBefore(LocalTime.parse(targetTime))
    }

    /**
     * Resolves if the menu is currently open.
     */
    fun getCurrentSchedule(
        schedules: List<Schedule>,
        timeZone: String
    ): ScheduleResult = schedules.mapNotNull { schedule ->
        findMatchingRange(schedule, timeZone)?.let {
            // localTime is the start of the active range, not the current time, and isSameDay
            // stays false for an open-now result.
            ScheduleResult.Found(
                localTime = it.fromLocalTime,
                dayOfWeek = schedule.dayOfWeek,
                workingTime = schedule.baseWorkingTimeMinutes,
                isSameDay = false
            )
        }
    }.firstOrNull() ?: ScheduleResult.NotFound

    /**
     * Determines when the menu is scheduled to open in the future,
     * on its next available day.
     */
    fun getFutureDaySchedule(schedules: List<Schedule>): ScheduleResult {
        // Offset 0 is not checked; a schedule that exists only for today's weekday is found at offset 7.
        val offsets = listOf(1, 2, 3, 4, 5, 6, 7)

        // The nearest offset wins; within one day the first schedule in list order is used.
        return offsets.firstNotNullOfOrNull { offset ->
            schedules
                .filter { it.dayOfWeek == timeAndDayResolver.resolveFutureDay(offset) }
                .map {
                    // The day's first range gives the opening time; a schedule with an empty times
                    // list throws IndexOutOfBoundsException.
                    ScheduleResult.Found(
                        localTime = it.times[0].fromLocalTime,
                        dayOfWeek = it.dayOfWeek,
                        workingTime = it.baseWorkingTimeMinutes,
                        isSameDay = false
                    )
                }
                .firstOrNull()
        } ?: ScheduleResult.NotFound
    }

    /**
     * Finds the same-day schedule.
     */
    fun getSameDaySchedule(
        schedules: List<Schedule>,
        timeZone: String
    ): ScheduleResult = schedules.mapNotNull { schedule ->
        findUpcomingRange(schedule, timeZone)?.let {
            ScheduleResult.Found(
                localTime = it.fromLocalTime,
                dayOfWeek = schedule.dayOfWeek,
                workingTime = schedule.baseWorkingTimeMinutes,
                isSameDay = true
            )
        }
    }.firstOrNull() ?: ScheduleResult.NotFound
}
