package com.renvalio.menu.ui.event

/**
 * Sent when the customer clears the items the basket reports as no longer on the menu.
 */
object BasketInvalidItemsEvent : UiEvent()
