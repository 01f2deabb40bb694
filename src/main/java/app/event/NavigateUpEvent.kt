/*
 * Stateless singleton navigate-up action, one of the NavigationEvent subtypes.
 */
package app.event

object NavigateUpEvent : NavigationEvent()
