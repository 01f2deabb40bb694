package com.renvalio.menu.ui.event

/**
 * The customer asked to pay for the basket; the checkout navigator decides which prompt comes first.
 */
object GoToPaymentEvent : UiEvent()
