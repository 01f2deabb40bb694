/*
 * A navigation request that carries the view items and a from-time string for the target screen.
 */
package com.renvalio.menu.ui.event

import com.renvalio.menu.model.ViewItems

data class GoToCollectionNowDeliveryLaterScreenEvent(
    val viewItems: ViewItems,
    val fromTime: String
) : NavigationEvent()
