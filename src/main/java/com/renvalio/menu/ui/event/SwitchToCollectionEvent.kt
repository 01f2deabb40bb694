package com.renvalio.menu.ui.event

/**
 * The customer chose collection from the delivery-unavailable prompt.
 */
object SwitchToCollectionEvent : UiEvent()
