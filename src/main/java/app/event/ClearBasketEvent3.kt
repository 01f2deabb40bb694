/*
 * Payload-free OrderEvent singleton, so receivers match it by identity alone.
 */
package app.event

public object ClearBasketEvent3 : OrderEvent()
