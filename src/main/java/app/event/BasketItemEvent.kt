/*
 * Sealed OrderEvent base, so its subclasses form a closed set that callers can match exhaustively.
 */
package app.event

sealed class BasketItemEvent : OrderEvent()
