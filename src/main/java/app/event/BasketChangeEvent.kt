package app.event

/**
 * Groups together all events related to basket changes
 *
 * The sealed class requires the `when` statement on the implementation to be exhaustive
 */
internal sealed class BasketChangeEvent
