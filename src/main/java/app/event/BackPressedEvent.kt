/*
 * Singleton back-press signal that extends EventBase; every sender shares this one instance.
 */
package app.event

public object BackPressedEvent : EventBase()
