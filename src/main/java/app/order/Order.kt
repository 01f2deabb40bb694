/*
 * Top-level order value built from nested info records, so its data-class equality compares every
 * nested record; timestamp is kept as a raw string.
 */
package app.order

data class Order(
    val id: String,
    val friendlyId: String,
    val tenant: String,
    val information: OrderInformation,
    val basketInfo: BasketInfo,
    val restaurantInfo: RestaurantInfo,
    val reviewInfo: ReviewInfo,
    val statusInfo: StatusInfo,
    val consumerInfo: ConsumerInfo,
    val paymentInfo: PaymentInfo,
    val timestamp: String,
    val isTakeawayOrder: Boolean,
    )
