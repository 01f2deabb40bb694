package com.renvalio.menu.domain.model

import com.renvalio.menu.network.model.Menu

/**
 * Represents a menu that is available later on the same day.
 *
 * This is used when the restaurant is not currently open
 * but will open later during the current day.
 *
 * @property menu The [Menu] object corresponding to the same-day menu.
 * @property schedule A [ScheduleResult.Found] with details about the next
 *                    time and day this menu will be available.
 */
data class SameDay(
    val menu: Menu,
    val schedule: ScheduleResult.Found
) : MenuType()
