/*
 * Stateless singleton dismiss action, one of the NavigationEvent subtypes.
 */
package app.event

object DismissEvent : NavigationEvent()
