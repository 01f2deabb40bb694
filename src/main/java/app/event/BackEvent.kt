/*
 * Stateless singleton back action, one of the ValidationEvent subtypes.
 */
package app.event

object BackEvent : ValidationEvent()
