package app.basket.display

import app.menu.model.ServiceType

/**
 * A model to represent the service
 * information on the basket
 */
data class DisplayServiceInfo(
    val serviceType: ServiceType,
    val isOpenForDelivery: Boolean,
    val isOpenForCollection: Boolean,
    val isOpenForDeliveryPreorder: Boolean,
    val isOpenForCollectionPreorder: Boolean,
    val isCollectionOnly: Boolean,
    val isDeliveryOnly: Boolean,
    val schedules: DisplaySchedules,
    val deliveryEta: DeliveryEta,
)
