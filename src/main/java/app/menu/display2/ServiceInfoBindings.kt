package app.menu.display2

import app.basket.display.DisplayDetails
import app.basket.display.DisplayMenu
import app.basket.display.ServiceInfo
import app.menu.model.ServiceType
import app.menu.model.ServiceType2
import com.renvalio.menu.model.DisplayDeliveryInfo

/**
 * Binds exactly one of dine-in, offline or service info. Delivery info and the busy banner are
 * bound only alongside service info, and only when an override exists.
 */
fun bindMenuServiceInfo(
    displayMenu: DisplayMenu,
    bindDineIn: (isOffline: Boolean) -> Unit,
    bindOffline: () -> Unit,
    bindBusyBanner: () -> Unit,
    bindServiceInfo: (ServiceInfo, ServiceType2) -> Unit,
    bindDeliveryInfo: (DisplayDeliveryInfo) -> Unit
) {
    // With no override, NO_SERVICES marks no service type offline, so only displayMenu.isOffline
    // can make the menu offline.
    val serviceType = displayMenu.override?.serviceType ?: ServiceType2.NO_SERVICES
    val serviceOffline = isServiceOffline(displayMenu.isOffline, displayMenu.serviceInfo, serviceType)

    when {
        // Dine-in is checked first and receives the offline flag instead of being replaced by the
        // offline view.
        displayMenu.isDineIn -> bindDineIn(serviceOffline)
        serviceOffline -> bindOffline()
        else -> {
            bindServiceInfo(displayMenu.serviceInfo, serviceType)
            displayMenu.override?.let { override ->
                if (override.isBusyBannerVisible(displayMenu)) {
                    bindBusyBanner()
                }
                // Delivery info is bound whenever an override exists, whether or not the busy
                // banner shows.
                bindDeliveryInfo(override.deliveryInfo)
            }
        }
    }
}

private val DisplayMenu.isDineIn
    get() = serviceInfo.serviceType == ServiceType.DINE_IN

/**
 * Needs both the override's banner flag and serviceInfo.schedules.
 */
private fun DisplayDetails.isBusyBannerVisible(displayMenu: DisplayMenu): Boolean = busyBanner.isVisible && displayMenu.serviceInfo.schedules

/**
 * Return true if the restaurant supports delivery.
 */
fun isDeliveryAvailable(serviceInfo: ServiceInfo): Boolean = !serviceInfo.isCollectionOnly

/**
 * Return true if the restaurant supports collection.
 */
fun isCollectionAvailable(serviceInfo: ServiceInfo): Boolean = serviceInfo.schedules || serviceInfo.deliveryEta

/**
 * Return true if an offline message should be displayed instead of service info.
 *
 * @param isOffline Whether the restaurant is offline
 * @param serviceInfo Service info
 * @param serviceTypeOffline Whether a specific service type is offline
 */
fun isServiceOffline(isOffline: Boolean, serviceInfo: ServiceInfo, serviceTypeOffline: ServiceType2): Boolean {
    // Example: with isOffline false and a COLLECTION override, this returns true when
    // isCollectionAvailable is false.
    return isOffline || isServiceTypeOffline(serviceInfo, serviceTypeOffline)
}

/**
 * Null and NO_SERVICES fall to else, so they never mark a type offline.
 */
private fun isServiceTypeOffline(
    serviceInfo: ServiceInfo,
    serviceTypeOffline: ServiceType2?
) = when (serviceTypeOffline) {
    ServiceType2.ALL_SERVICES -> true
    ServiceType2.COLLECTION -> !isCollectionAvailable(serviceInfo)
    ServiceType2.DELIVERY -> !isDeliveryAvailable(serviceInfo)
    else -> false
}
