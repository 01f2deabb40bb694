/*
 * Stateless singleton close action, one of the NavigationEvent subtypes.
 */
package app.event

object CloseEvent : NavigationEvent()
