/*
 * A MenuType that holds a menu together with the schedule result found for it.
 */
package com.renvalio.menu.domain.model

import com.renvalio.menu.network.model.Menu

data class Current(
    val menu: Menu,
    val schedule: ScheduleResult.Found
) : MenuType()
