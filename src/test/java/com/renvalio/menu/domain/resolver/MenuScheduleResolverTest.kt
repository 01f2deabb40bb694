/*
 * Pins the clock at Monday 12:00 UTC and checks how MenuScheduleResolver and PreorderResolver pick
 * from weekday schedules and time ranges. Both resolvers share one TimeAndDayOfWeekResolver, so
 * every expectation is read against that single instant. In January that instant is the same in
 * Europe/London.
 */
package com.renvalio.menu.domain.resolver

import com.renvalio.menu.domain.model.ScheduleResult
import com.renvalio.menu.network.model.PreorderEnabledTime
import com.renvalio.menu.network.model.Schedule
import com.renvalio.menu.network.model.TimeRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

/**
 * Monday 1 January 2024, 12:00 in London (UTC in winter).
 */
class MenuScheduleResolverTest {

    private val timeAndDay = TimeAndDayOfWeekResolver(Clock.fixed(Instant.parse("2024-01-01T12:00:00Z"), ZoneOffset.UTC))
    private val resolver = MenuScheduleResolver(timeAndDay)

    /**
     * Each helper schedule has one time range and the fixed value 60, which every expected Found
     * result carries unchanged.
     */
    private fun schedule(day: String, from: String, to: String) = Schedule(day, 60, listOf(TimeRange(from, to)))

    @Test
    fun lunchMenuIsOpenNowAndDinnerMenuOpensLaterToday() {
        // 12:00 lies inside 11:00–14:00, so getCurrentSchedule finds that range with isSameDay
        // false. 18:00–22:00 has not started, so only getSameDaySchedule finds it, marked
        // isSameDay true.
        assertEquals(
            ScheduleResult.Found("11:00", "Monday", 60, isSameDay = false),
            resolver.getCurrentSchedule(listOf(schedule("Monday", "11:00", "14:00")), ZONE)
        )

        val dinner = listOf(schedule("Monday", "18:00", "22:00"))
        assertEquals(ScheduleResult.NotFound, resolver.getCurrentSchedule(dinner, ZONE))
        assertEquals(ScheduleResult.Found("18:00", "Monday", 60, isSameDay = true), resolver.getSameDaySchedule(dinner, ZONE))
    }

    @Test
    fun closedTodayOpensOnTheNextScheduledDay() {
        val schedules = listOf(schedule("Wednesday", "17:00", "23:00"), schedule("Friday", "17:00", "23:00"))

        assertEquals(ScheduleResult.NotFound, resolver.getSameDaySchedule(schedules, ZONE))
        // With no Monday range, nothing is found for today, and Wednesday is expected over Friday
        // as the next opening.
        assertEquals(ScheduleResult.Found("17:00", "Wednesday", 60, isSameDay = false), resolver.getFutureDaySchedule(schedules))
    }

    @Test
    fun menuOpenOnlyOnTodaysWeekdayOpensAgainNextWeekOnceTodaysHoursHaveEnded() {
        val schedules = listOf(schedule("Monday", "09:00", "11:00"))

        // Monday's 09:00–11:00 ended before 12:00, so the next opening is expected on the same
        // weekday, named Monday, a week on.
        assertEquals(ScheduleResult.Found("09:00", "Monday", 60, isSameDay = false), resolver.getFutureDaySchedule(schedules))
    }

    @Test
    fun preorderOnlyWithinTodaysPreorderWindow() {
        val preorder = PreorderResolver(timeAndDay)

        // Preorder is expected only when the weekday matches and 12:00 falls inside a range:
        // 10:00–13:00 qualifies, 13:30–15:00 has not begun, and a Tuesday window does not count on
        // Monday.
        assertTrue(preorder.isPreOrderAvailable(listOf(PreorderEnabledTime("Monday", listOf(TimeRange("10:00", "13:00")))), ZONE))
        assertFalse(preorder.isPreOrderAvailable(listOf(PreorderEnabledTime("Monday", listOf(TimeRange("13:30", "15:00")))), ZONE))
        assertFalse(preorder.isPreOrderAvailable(listOf(PreorderEnabledTime("Tuesday", listOf(TimeRange("10:00", "13:00")))), ZONE))
    }

    private companion object {
        const val ZONE = "Europe/London"
    }
}
