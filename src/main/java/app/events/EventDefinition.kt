/*
 * Open class with no body; EventBus keys its handlers by instances of it, which are compared by
 * identity.
 */
package app.events

open class EventDefinition<T : Any>
