/*
 * Binds the menu's service info header onto a ServiceInfoToggleView. bindServiceInfo works out
 * whether service is offline and which override type applies. It then shows an offline expanded or
 * collapsed state, binds delivery text, binds collection text, or shows a collection/delivery
 * switch. Every text path checks the one-app header flag to choose between the header setters and
 * the primary/secondary setters. Texts come from ServiceInfoFormatter, using the ETA flag and the
 * context given at construction.
 */
package app.menu.display2

import android.content.Context
import app.basket.display.DisplayMenu
import app.basket.display.ServiceInfo
import app.menu.features.MenuEtasFlag
import app.menu.features.MenuOneAppHeaderFlag
import app.menu.model.ServiceType
import app.menu.model.ServiceType2
import app.menu.util.ServiceInfoFormatter

class ServiceInfoPresenter(
    private val context: Context,
    private val menuEtasFeature: MenuEtasFlag,
    private val menuOneAppHeaderFeature: MenuOneAppHeaderFlag
) {
    /**
     * This is a getter, so the ETA flag is read again on each format call.
     */
    private val isEtasEnabled
        get() = menuEtasFeature.isEnabled()

    private fun ServiceInfoToggleView.bindPrimaryServiceText(serviceInfo: ServiceInfo) {
        val deliveryInfo = ServiceInfoFormatter.getDeliveryInfo(serviceInfo, isEtasEnabled, context)
        // The status message is optional, and an icon is set only when the formatter returns one.
        val serviceStatusMessage = ServiceInfoFormatter.getServiceStatusMessage(serviceInfo, context)

        if (menuOneAppHeaderFeature.isEnabled()) {
            setHeaderTitle(deliveryInfo)
            serviceStatusMessage?.let { setIcon(it) }
        } else {
            setPrimaryText(deliveryInfo)
            serviceStatusMessage?.let { setSecondaryIcon(it) }
        }
    }

    private fun ServiceInfoToggleView.bindSecondaryServiceText(serviceInfo: ServiceInfo) {
        val secondaryText = ServiceInfoFormatter.getCollectionInfo(serviceInfo, isEtasEnabled, context)
        val serviceStatusMessage = ServiceInfoFormatter.getServiceStatusMessage(serviceInfo, context)

        if (menuOneAppHeaderFeature.isEnabled()) {
            setHeaderSubtitle(secondaryText)
            serviceStatusMessage?.let { setIcon(it) }
        } else {
            setSecondaryText(secondaryText)
            serviceStatusMessage?.let { setSecondaryIcon(it) }
        }
    }

    private fun ServiceInfoToggleView.bindServiceSwitch(
        serviceInfo: ServiceInfo,
        serviceSwitchClickListener: (ServiceType) -> Unit
    ) {
        val collectionInfo = ServiceInfoFormatter.getCollectionInfo(serviceInfo, isEtasEnabled, context)
        val deliveryInfo = ServiceInfoFormatter.getDeliveryInfo(serviceInfo, isEtasEnabled, context)
        val serviceType = serviceInfo.serviceType
        // Only COLLECTION maps to DELIVERY; DELIVERY, DINE_IN or any other type is passed on with
        // COLLECTION as switchedType.
        val switchedType = if (serviceType == ServiceType.COLLECTION) ServiceType.DELIVERY else ServiceType.COLLECTION

        if (menuOneAppHeaderFeature.isEnabled()) {
            // Both switch forms take collection text as primaryText and delivery text as
            // secondaryText, the reverse of bindPrimaryServiceText, where delivery text is
            // primary.
            showHeaderServiceSwitch(
                primaryText = collectionInfo,
                secondaryText = deliveryInfo,
                currentType = serviceType,
                switchedType = switchedType,
                serviceSwitchClickListener = serviceSwitchClickListener
            )
        } else {
            showServiceSwitch(
                primaryText = collectionInfo,
                secondaryText = deliveryInfo,
                currentType = serviceType,
                switchedType = switchedType,
                serviceSwitchClickListener = serviceSwitchClickListener
            )
        }
    }

    fun bindServiceInfo(
        displayMenu: DisplayMenu,
        serviceSwitchClickListener: (ServiceType) -> Unit,
        serviceInfoToggleView: ServiceInfoToggleView
    ) {
        // With no override the type is NO_SERVICES, which isServiceOffline never treats as offline
        // by type, so only displayMenu.isOffline can make it offline.
        val serviceType = displayMenu.override?.serviceType ?: ServiceType2.NO_SERVICES
        val serviceInfo = displayMenu.serviceInfo
        val serviceOffline = isServiceOffline(displayMenu.isOffline, serviceInfo, serviceType)

        when {
            // When offline, the state is expanded if the header flag is off and collapsed if it is
            // on.
            serviceOffline -> when (menuOneAppHeaderFeature.isEnabled()) {
                false -> serviceInfoToggleView.showServiceInfoExpanded()
                true -> serviceInfoToggleView.showServiceInfoCollapsed()
            }
            else -> when (serviceType) {
                ServiceType2.NO_SERVICES -> when {
                    // If collection is unavailable, delivery text is bound; otherwise, if delivery
                    // is unavailable, collection text is bound; only when both are available is
                    // the switch shown. For example, schedules false, deliveryEta false and
                    // isCollectionOnly false give delivery text.
                    !isCollectionAvailable(serviceInfo) -> serviceInfoToggleView.bindPrimaryServiceText(serviceInfo)
                    !isDeliveryAvailable(serviceInfo) -> serviceInfoToggleView.bindSecondaryServiceText(serviceInfo)
                    else -> serviceInfoToggleView.bindServiceSwitch(serviceInfo, serviceSwitchClickListener)
                }
                // A collection override binds only the collection text and a delivery override
                // only the delivery text, and neither offers a switch.
                ServiceType2.COLLECTION -> if (isCollectionAvailable(serviceInfo)) {
                    serviceInfoToggleView.bindSecondaryServiceText(serviceInfo)
                }
                ServiceType2.DELIVERY -> if (isDeliveryAvailable(serviceInfo)) {
                    serviceInfoToggleView.bindPrimaryServiceText(serviceInfo)
                }
                ServiceType2.ALL_SERVICES -> when (menuOneAppHeaderFeature.isEnabled()) {
                    false -> serviceInfoToggleView.showServiceInfoExpanded()
                    true -> serviceInfoToggleView.showServiceInfoCollapsed()
                }
                else -> Unit // Do nothing
            }
        }
    }
}
