/*
 * Stateless OrderEvent singleton; it carries no data, so it is matched by type or identity.
 */
package app.event

public object CloseEvent2 : OrderEvent()
