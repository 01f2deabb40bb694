/*
 * Parameterless OrderEvent singleton for clearing the basket; it carries no data.
 */
package app.event

object ClearBasketEvent2 : OrderEvent()
