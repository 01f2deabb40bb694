/*
 * Turns a domain menu plus its display override into the flat event data sent for a menu view. The
 * single public mapper reads counts, delivery charges and service types straight from the menu.
 * Three private helpers derive the offer label, the open status and the item count. They are pure
 * functions, so no state is shared between calls.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.menu.domain.model.DomainCategory
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.domain.model.MenuStatus
import com.renvalio.menu.model.DisplayAnalyticsViewMenuEventData
import com.renvalio.menu.model.DisplayMenuOverride
import com.renvalio.menu.model.DisplayOffer
import javax.inject.Inject

class DisplayAnalyticsMapper @Inject constructor() {

    fun mapViewMenu(domainMenu: DomainMenu, displayMenuOverride: DisplayMenuOverride): DisplayAnalyticsViewMenuEventData =
        DisplayAnalyticsViewMenuEventData(
            restaurantId = domainMenu.restaurantId,
            restaurantSeoName = domainMenu.restaurantSeoName,
            restaurantOffer = getPromotionName(displayMenuOverride),
            serviceTypes = domainMenu.supportedServiceTypes.map { it.rawValue },
            minimumOrderValue = domainMenu.deliveryArea.minimumOrderValue,
            deliveryAboveThreshold = domainMenu.deliveryArea.deliveryChargeAboveThreshold,
            deliveryBelowThreshold = domainMenu.deliveryArea.deliveryChargeBelowThreshold,
            openStatus = getStatus(domainMenu, displayMenuOverride),
            menuId = domainMenu.menuGroupId,
            serviceType = domainMenu.serviceType.rawValue,
            numberOfCategories = domainMenu.categories.size,
            numberOfSimpleItems = getNumberOfItems(domainMenu.categories),
            numberOfItemsTotal = getNumberOfItems(domainMenu.categories),
        )

    /**
     * Counts unique item ids across all categories, so an item listed in several categories counts
     * once. For example, categories [a, b] and [b, c] give 3.
     */
    private fun getNumberOfItems(categories: List<DomainCategory>): Int =
        categories
            .flatMap { it.itemIds }
            .distinct()
            .size

    private fun getPromotionName(displayMenuOverride: DisplayMenuOverride): String {
        // A null offer list is treated like an empty one, so both produce the "no promotion"
        // label.
        val offers = displayMenuOverride.offers.orEmpty()
        return if (offers.isEmpty()) {
            "no promotion"
        } else {
            // Each offer becomes one text segment, and the segments are joined with "|". Two
            // offers therefore give "first|second", and a single offer has no separator.
            offers
                .map { offer ->
                    when (offer) {
                        is DisplayOffer.BuiltOnClient -> "${offer.amount} ${offer.offerType} off"
                        is DisplayOffer.BuiltOnBackend -> "description: ${offer.description}, offerType: ${offer.offerType}"
                    }
                }
                .joinToString("|")
        }
    }

    /**
     * The branches are checked in order, so a temporary-offline override beats the menu's own
     * offline flag.
     */
    private fun getStatus(domainMenu: DomainMenu, displayMenuOverride: DisplayMenuOverride): String =
        when {
            displayMenuOverride.isTemporaryOffline -> "temporary offline"
            domainMenu.isOffline -> "offline"
            // The status is "closed" only when neither delivery nor collection is OPEN; if just
            // one of them is OPEN, the result is "open".
            domainMenu.deliveryMenuStatus != MenuStatus.OPEN &&
                domainMenu.collectionMenuStatus != MenuStatus.OPEN -> "closed"

            else -> "open"
        }
}
