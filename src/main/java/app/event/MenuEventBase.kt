package app.event

/**
 * Groups together menu events
 *
 * This sealed class requires the "when" statement on the implementation to be exhaustive
 */
sealed class MenuEventBase
