/*
 * Stateless singleton NavigationEvent for opening the basket; it carries no data.
 */
package app.event

object OpenBasketEvent : NavigationEvent()
