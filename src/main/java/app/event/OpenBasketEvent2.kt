/*
 * OrderEvent singleton without payload, shared by every dispatch site.
 */
package app.event

public object OpenBasketEvent2 : OrderEvent()
