package com.renvalio.menu.domain.model

import com.renvalio.menu.network.model.Menu

/**
 * Represents a menu that is available for a future day.
 *
 * This is used when the restaurant is not open today,
 * but has a schedule for an upcoming day.
 *
 * @property menu The [Menu] object corresponding to the future day's menu.
 * @property schedule A [ScheduleResult.Found] with details about the
 *                    time and day of this future schedule.
 */
data class FutureDay(
    val menu: Menu,
    val schedule: ScheduleResult.Found
) : MenuType()
