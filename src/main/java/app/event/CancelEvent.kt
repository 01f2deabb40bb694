/*
 * Stateless singleton cancel action, one of the ValidationEvent subtypes.
 */
package app.event

object CancelEvent : ValidationEvent()
