package com.renvalio.menu.ui.event

/**
 * The customer asked for other restaurants from a menu that cannot take orders.
 */
object MoreRestaurantsEvent : UiEvent()
