/*
 * Payload-free OrderEvent singleton; each send reuses the same instance.
 */
package app.event

public object RetryEvent2 : OrderEvent()
