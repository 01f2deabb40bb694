/*
 * One schedule: start time as text, start weekday, a working-time number and a same-day flag.
 */
package app.menu.model

import java.time.DayOfWeek

data class DomainSchedule(
    val fromTime: String,
    val fromDay: DayOfWeek,
    val workingTime: Int,
    val isSameDay: Boolean,
)
