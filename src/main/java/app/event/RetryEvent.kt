/*
 * OrderEvent for a retry, carrying a refreshMenu flag for its handlers.
 */
package app.event

data class RetryEvent(val refreshMenu: Boolean) : OrderEvent()
