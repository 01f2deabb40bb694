/*
 * Snapshot of one order's status with its restaurant and string timestamp.
 */
package app.order

data class Status(
    val orderId: String,
    val consumerId: String,
    val isForDelivery: Boolean,
    val restaurantName: String,
    val statusInfo: StatusInfo,
    val timestamp: String
)
