/*
 * Stateless singleton return action, one of the NavigationEvent subtypes.
 */
package app.event

object ReturnEvent : NavigationEvent()
