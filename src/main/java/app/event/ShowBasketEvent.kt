/*
 * Stateless singleton NavigationEvent for showing the basket; it carries no data.
 */
package app.event

object ShowBasketEvent : NavigationEvent()
