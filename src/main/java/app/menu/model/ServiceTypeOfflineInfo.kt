/*
 * Pairs the service type that is offline with an optional service type to switch to.
 */
package app.menu.model

internal data class ServiceTypeOfflineInfo(
    val serviceTypeOffline: ServiceType2,
    val switchToServiceType: ServiceType?,
)
