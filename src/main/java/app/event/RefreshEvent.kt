/*
 * Payload-free OrderEvent singleton; handlers recognise it by identity alone.
 */
package app.event

public object RefreshEvent : OrderEvent()
