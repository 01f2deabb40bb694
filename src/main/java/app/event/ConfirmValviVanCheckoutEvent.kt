/*
 * Data object OrderEvent, so equality depends on type alone and toString returns just its name.
 */
package app.event

public data object ConfirmValviVanCheckout : OrderEvent()
