package app.event

/**
 * Emits a dismiss signal
 */
internal object DismissSignal : EventBase()
