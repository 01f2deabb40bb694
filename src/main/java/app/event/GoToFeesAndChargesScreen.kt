package app.event

import com.renvalio.menu.model.DisplayDeliveryInfo

/**
 * This event will trigger taking the user to the Fees and Charges screen
 */
internal data class GoToFeesAndChargesScreen(
    val displayDeliveryInfo: DisplayDeliveryInfo?,
    val isDeliveryMode: Boolean,
    val hasCollectionDynamicServiceFee: Boolean,
    val hasDeliveryDynamicServiceFee: Boolean,
) : NavigationEvent()
