package app.event

/**
 * Event signalling that the basket should be cleared
 */
internal object ClearBasketEvent : OrderEvent()
