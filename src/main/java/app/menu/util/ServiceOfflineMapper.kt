/*
 * Converts the offline service type into an offline event. Delivery and collection each set the
 * flag true and carry their own message.
 */
package app.menu.util

import app.event.ServiceTypeTempOfflineEvent
import app.menu.model.ServiceType2
import strings.StringResources
import text.UiText

fun mapServiceTypeToOffline(serviceTypeOffline: ServiceType2): ServiceTypeTempOfflineEvent {
    return when (serviceTypeOffline) {
        ServiceType2.DELIVERY -> ServiceTypeTempOfflineEvent(
            true,
            UiText.fromResource(
                StringResources.menu_delivery_service_offline
            )
        )
        ServiceType2.COLLECTION -> ServiceTypeTempOfflineEvent(
            true,
            UiText.fromResource(
                StringResources.menu_collection_service_offline
            )
        )
        // Both no-services and all-services set the flag false with empty text.
        ServiceType2.NO_SERVICES,
        ServiceType2.ALL_SERVICES -> ServiceTypeTempOfflineEvent(
            false,
            UiText.fromString("")
        )
    }
}
