/*
 * A navigation request that hands the delivery fee display model to the info screen.
 */
package com.renvalio.menu.ui.event

import com.renvalio.menu.model.DisplayDeliveryFees

data class GoToDeliveryFeesInfoScreenEvent(
    val displayDeliveryFees: DisplayDeliveryFees
) : NavigationEvent()
