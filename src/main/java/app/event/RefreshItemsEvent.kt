/*
 * Stateless singleton OrderEvent for refreshing items; it carries no data.
 */
package app.event

object RefreshItemsEvent : OrderEvent()
