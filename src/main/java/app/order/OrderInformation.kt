/*
 * Immutable order metadata: timing and delivery flags, notes, service type, optional dine-in data
 * and delivery model.
 */
package app.order

data class OrderInformation(
    val createdAt: String,
    val canReorder: Boolean,
    val isAsap: Boolean,
    val isForDelivery: Boolean,
    val notes: Notes,
    val serviceType: OrderType,
    val dineInInformation: DineInInformation?,
    val deliveryModel: String?,
) {
    /**
     * True unless DeliveryProvider.fromValue maps deliveryModel, null included, to UNKNOWN.
     */
    val hasKnownDeliveryModel: Boolean
        get() {
            return DeliveryProvider.fromValue(deliveryModel) != DeliveryProvider.UNKNOWN
        }
}
