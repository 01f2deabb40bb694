/*
 * Payload-free OrderEvent singleton, unlike the GoTo events that extend NavigationEvent.
 */
package app.event

public object GoToHomeEvent : OrderEvent()
