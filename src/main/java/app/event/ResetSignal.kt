package app.event

/**
 * Emits a reset signal
 */
internal object ResetSignal : EventBase()
