package com.renvalio.menu.domain.model

import org.threeten.bp.DayOfWeek

/**
 * openingTime is the local time of day the service opens, as "HH:mm"; workingHours is the base
 * working time in minutes.
 */
data class DomainSchedule(
    val openingTime: String,
    val dayOfWeek: DayOfWeek,
    val workingHours: Int,
    val isSameDay: Boolean
)
