/*
 * Provides shared helpers that turn optional basket and menu-override values into analytics
 * numbers, using -1.0 when a source value is missing. It also labels menu availability, and both
 * MenuDetailsMapper and MenuSummaryMapper call these helpers.
 */
package menu.summary

import app.basket.model.Basket
import app.menu.model.BasketStatus
import app.menu.model.Menu
import app.menu.model.ServiceType
import app.menu.model.TemporaryOfflineState
import app.menu.overrides.MenuOverride

object BasketMenuHelper {
    /**
     * The result is true only when basket, content and discount are all present, the discount is
     * not empty and its tax is null. A null anywhere along the chain makes the isEmpty check fail,
     * so the result is false.
     */
    fun isBasketValid(basket: Basket?) =
        basket?.content?.discount?.tax == null && basket?.content?.discount?.isEmpty == false

    fun getBasketValue(basket: Basket?) = basket?.content?.total ?: -1.0

    /**
     * The rate is divided by 100, so a rate of 15 yields 0.15, and a missing override, fee or rate
     * yields -1.0.
     */
    fun getOverrideFeeRate(menuOverride: MenuOverride?) =
        menuOverride?.deliveryFees?.rate?.div(100.0) ?: -1.0

    fun getBasketDeliveryFee(basket: Basket?) =
        basket?.content?.priceBreakdown?.deliveryFee ?: -1.0

    fun getMenuAvailabilityLabel(
        domainMenu: Menu,
        isTemporaryOffline: TemporaryOfflineState?,
    ): String {
        // The order of branches matters. Temporary offline across all services beats plain
        // offline, which beats the status for the menu's service type, and any other service type
        // yields "".
        return when {
            isTemporaryOffline == TemporaryOfflineState.ALL_SERVICES -> "tempOffline"
            domainMenu.isOffline -> "offline"
            domainMenu.serviceType == ServiceType.DELIVERY -> domainMenu.deliveryMenuStatus.getStatusLabel()
            domainMenu.serviceType == ServiceType.COLLECTION -> domainMenu.collectionMenuStatus.getStatusLabel()
            domainMenu.serviceType == ServiceType.DINE_IN -> domainMenu.dineInMenuStatus.getStatusLabel()
            else -> ""
        }
    }

    private fun BasketStatus.getStatusLabel(): String = when (this) {
        BasketStatus.OPEN -> "open"
        BasketStatus.CLOSED -> "closed"
        BasketStatus.PREORDER -> "preorder"
    }
}
