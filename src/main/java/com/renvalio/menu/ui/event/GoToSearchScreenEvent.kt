/*
 * A navigation request for search, where restaurantId is nullable so the event can be built
 * without one.
 */
package com.renvalio.menu.ui.event

data class GoToSearchScreenEvent(
    val restaurantId: String?
) : NavigationEvent()
