/*
 * Payload-free NavigationEvent singleton; every sender shares one instance.
 */
package app.event

public object GoToCheckoutEvent : NavigationEvent()
