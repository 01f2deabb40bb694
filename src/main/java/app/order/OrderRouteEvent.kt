package app.order

/**
 * Coordinates are plain Doubles with no range check here.
 */
data class OrderRouteEvent(
    val eventType: String,
    val index: Int,
    val isEventForRequestedOrder: Boolean,
    val latitude: Double,
    val longitude: Double,
)
