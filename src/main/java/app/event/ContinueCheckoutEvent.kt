/*
 * Stateless OrderEvent singleton; receivers branch on it alone because it has no fields.
 */
package app.event

public object ContinueCheckoutEvent : OrderEvent()
