/*
 * Stateless singleton confirm action, one of the ValidationEvent subtypes.
 */
package app.event

object ConfirmEvent : ValidationEvent()
