package app.event

/**
 * Internal, so visible only within this module, unlike the public events.
 */
internal enum class ServiceChangeAction {
    UNDOING,
    SWITCH_SERVICE,
    OTHER,
}
