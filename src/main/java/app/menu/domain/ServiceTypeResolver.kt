/*
 * Works out the offline service from a menu override. It then pairs that service with a service
 * type chosen by two menu checks, or with null when neither check passes.
 */
package app.menu.domain

import app.menu.model.BasketStatus
import app.menu.model.Menu
import app.menu.model.ServiceType
import app.menu.model.ServiceType2
import app.menu.model.ServiceTypeOfflineInfo
import menu.display.TempOfflineMapper
import menuoverride.MenuOverride

internal class ServiceTypeResolver(
    private val tempOfflineMapper: TempOfflineMapper
) {

    fun resolveServiceType(
        domainMenu: Menu,
        menuOverride: MenuOverride
    ): ServiceTypeOfflineInfo {
        // A null result from the mapper fails both checks and gives a null service type.
        val serviceOffline = tempOfflineMapper.resolveServiceTypes(menuOverride)
        // Branches are tried in order. Each check needs the menu's own service type, an OPEN or
        // PREORDER status for that service and a matching offline service, so at most one can
        // hold.
        return when {
            domainMenu.canDeliver(serviceOffline) ->
                ServiceTypeOfflineInfo(serviceOffline, ServiceType.COLLECTION)
            domainMenu.canCollect(serviceOffline) ->
                ServiceTypeOfflineInfo(serviceOffline, ServiceType.DELIVERY)
            else -> ServiceTypeOfflineInfo(serviceOffline, null)
        }
    }

    private fun Menu.canDeliver(offlineService: ServiceType2?) =
        this.serviceType == ServiceType.DELIVERY &&
            this.isDeliveryOpen() &&
            offlineService == ServiceType2.DELIVERY

    private fun Menu.canCollect(offlineService: ServiceType2?) =
        this.serviceType == ServiceType.COLLECTION &&
            this.isCollectionOpen() &&
            offlineService == ServiceType2.COLLECTION

    private fun Menu.isCollectionOpen() = this.collectionMenuStatus == BasketStatus.OPEN ||
        this.collectionMenuStatus == BasketStatus.PREORDER

    private fun Menu.isDeliveryOpen() = this.deliveryMenuStatus == BasketStatus.OPEN ||
        this.deliveryMenuStatus == BasketStatus.PREORDER
}
