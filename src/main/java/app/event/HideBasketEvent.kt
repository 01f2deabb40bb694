/*
 * Stateless singleton OrderEvent for hiding the basket; it carries no data.
 */
package app.event

object HideBasketEvent : OrderEvent()
