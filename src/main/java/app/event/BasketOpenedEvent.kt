package app.event

/**
 * Event signalling that the basket has been opened
 */
internal object BasketOpenedEvent : OrderEvent()
