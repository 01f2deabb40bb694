package app.event

/**
 * Emits a refresh signal
 */
internal object RefreshSignal : EventBase()
