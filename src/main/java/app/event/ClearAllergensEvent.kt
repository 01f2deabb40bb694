/*
 * Data-free singleton order event, so every use shares one instance.
 */
package app.event

internal object ClearAllergensEvent : OrderEvent()
