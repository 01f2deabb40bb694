/*
 * Turns a menu override into a single ServiceAvailability value. resolveServiceTypes returns
 * NO_SERVICES for a null override, then uses the feature flag to choose between reading the
 * per-service temp-offline items and falling back to the override's servicesEnabled switch.
 */
package menu.display

import app.menu.data.MenuOverride
import app.menu.data.TempOfflineItem
import app.menu.features.MenuTempOfflineServiceTypeFlag
import app.menu.mapper.ServiceTypeMapper
import app.menu.model.ServiceAvailability
import app.menu.model.ServiceType

class ServiceTypeResolver(
    private val serviceTypeMapper: ServiceTypeMapper,
    private val menuTempOfflineServiceTypeFeature: MenuTempOfflineServiceTypeFlag
) {

    private fun resolveTempOfflineServices(tempOfflineItems: List<TempOfflineItem>): ServiceAvailability {
        if (tempOfflineItems.isEmpty()) {
            return ServiceAvailability.NO_SERVICES
        }

        // Dine-in entries are dropped even when available, so they never count as an online
        // service.
        val onlineServices = tempOfflineItems
            .filter { it.isAvailable && serviceTypeMapper.parseServiceType(it.serviceType) != ServiceType.DINE_IN }
            .map { it.serviceType }

        return when {
            onlineServices.isEmpty() -> ServiceAvailability.NO_SERVICES
            // Exactly one remaining service chooses its own value; for example, one available
            // COLLECTION item gives COLLECTION, while COLLECTION plus DELIVERY gives ALL_SERVICES.
            onlineServices.size == 1 && serviceTypeMapper.parseServiceType(onlineServices[0]) == ServiceType.COLLECTION -> ServiceAvailability.COLLECTION
            onlineServices.size == 1 && serviceTypeMapper.parseServiceType(onlineServices[0]) == ServiceType.DELIVERY -> ServiceAvailability.DELIVERY
            else -> ServiceAvailability.ALL_SERVICES
        }
    }

    fun resolveServiceTypes(menuOverride: MenuOverride?): ServiceAvailability {
        if (menuOverride == null) {
            return ServiceAvailability.NO_SERVICES
        }

        return if (menuTempOfflineServiceTypeFeature.isEnabled()) {
            resolveTempOfflineServices(menuOverride.tempOfflineItems)
        } else {
            // With the flag off, the temp-offline list is ignored entirely.
            if (menuOverride.servicesEnabled) ServiceAvailability.ALL_SERVICES else ServiceAvailability.NO_SERVICES
        }
    }
}
