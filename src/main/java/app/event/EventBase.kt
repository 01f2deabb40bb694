/*
 * Empty sealed root type; its subclasses must share this package and module.
 */
package app.event

sealed class EventBase
