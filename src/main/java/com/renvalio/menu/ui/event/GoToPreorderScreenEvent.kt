/*
 * A navigation request that bundles the view items, schedule, collection-only flag and service
 * type.
 */
package com.renvalio.menu.ui.event

import app.menu.model.ServiceType
import com.renvalio.menu.model.DisplaySchedule
import com.renvalio.menu.model.ViewItems

/**
 * None of the four fields has a default, so each sender must supply all of them.
 */
data class GoToPreorderScreenEvent(
    val viewItems: ViewItems,
    val schedule: DisplaySchedule,
    val isCollectionOnly: Boolean,
    val serviceType: ServiceType
) : NavigationEvent()
