/*
 * Combines a menu override with the domain menu into DisplayDetails. Fees, notices and the
 * delivery estimate are read straight from the override, while service types, the top tag, the
 * dynamic service fee and the delivery label are handed to injected collaborators. Delivery info
 * converts the override's delivery fees once and passes that same result both into the output and
 * into the label formatter, together with the menu's service type.
 */
package menu.display

import app.basket.display.DisplayDetails
import app.menu.model.Menu
import com.renvalio.menu.model.DisplayDeliveryInfo
import javax.inject.Inject
import remote.MenuOverride

class DisplayDetailsMapper @Inject constructor(
    private val tagMapper: TagMapper,
    private val dynamicServiceFeeMapper: DynamicServiceFeeMapper,
    private val tempOfflineMapper: ServiceTypeResolver,
    private val displayDeliveryInfoTextMapper: DeliveryInfoFormatter
) {

    /**
     * serviceFeeAmount takes the fee's amount, whereas actualServiceFee takes its threshold field.
     * The tag is chosen from the menu's tags and the override's tags together.
     */
    fun toDisplayDetails(
        menuOverride: MenuOverride,
        domainMenu: Menu
    ) = DisplayDetails(
        serviceTypes = tempOfflineMapper.resolveServiceTypes(menuOverride),
        serviceFeeAmount = menuOverride.serviceFee.amount,
        actualServiceFee = menuOverride.serviceFee.threshold,
        tag = tagMapper.findTopTag(domainMenu.tags, menuOverride.tags),
        notices = menuOverride.notices,
        dynamicServiceFee = dynamicServiceFeeMapper.buildDynamicServiceFee(menuOverride),
        deliveryEstimate = menuOverride.deliveryEstimate,
        deliveryInfo = buildDeliveryInfo(menuOverride, domainMenu)
    )

    /**
     * The converted fees are reused for the label so that the text and the fee list come from the
     * same values.
     */
    private fun buildDeliveryInfo(menuOverride: MenuOverride, domainMenu: Menu): DisplayDeliveryInfo {
        val deliveryFees = menuOverride.deliveryFees.toDisplayDeliveryFees()
        return DisplayDeliveryInfo(
            deliveryFees = deliveryFees,
            serviceType = domainMenu.serviceType,
            formattedDeliveryLabel = displayDeliveryInfoTextMapper.toDeliveryInfoText(deliveryFees, domainMenu.serviceType)
        )
    }
}
