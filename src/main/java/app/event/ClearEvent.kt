/*
 * Stateless singleton clear action, one of the ValidationEvent subtypes.
 */
package app.event

object ClearEvent : ValidationEvent()
