/*
 * Flattens a domain menu, its optional override, the display menu and offers, the location and the
 * optional basket into one MenuDetails analytics record. toMenuDetails reads each field directly
 * or through small private extensions and BasketMenuHelper. Missing optional data becomes a
 * sentinel instead of null: -1.0 for fees, -1L for the threshold, -1 for ETA bounds and 0.0 for
 * coordinates. minimumOrderInfo is the exception and stays nullable. The mapper holds no state.
 */
package menu.summary

import app.basket.display.DeliveryEta
import app.basket.display.DeliveryOffer
import app.basket.display.DisplayMenu
import app.basket.display.DisplayOffers
import app.basket.display.DisplayServiceInfo
import app.basket.model.Basket
import app.menu.analytics.MenuDetails
import app.menu.model.DomainCategory
import app.menu.model.DomainCuisine
import app.menu.model.Menu
import app.menu.overrides.MenuOverride
import app.storefront.ShopType
import com.renvalio.menu.model.LocationInfo

class MenuDetailsMapper {
    @Suppress("LongParameterList")
    fun toMenuDetails(
        domainMenu: Menu,
        menuOverride: MenuOverride?,
        displayMenu: DisplayMenu,
        displayOffers: DisplayOffers,
        locationInfo: LocationInfo,
        basket: Basket?,
    ): MenuDetails {
        return MenuDetails(
            menuGroupId = domainMenu.menuGroupId,
            menuVersion = domainMenu.menuVersion,
            serviceType = domainMenu.serviceType.rawValue,
            restaurantId = domainMenu.restaurantId,
            storeFrontType = domainMenu.storeFrontType.getStoreFrontTypeName(),
            cuisine = domainMenu.cuisines.joinCuisines(),
            chargeFee = BasketMenuHelper.getOverrideFeeRate(menuOverride),
            merchantName = domainMenu.restaurantName,
            basketFee = menuOverride.getRoundedValue(),
            nextBandOffset = menuOverride.getOverrideTotal(),
            eta = displayMenu.serviceInfo.getServiceMinValue(),
            etaUpperBound = displayMenu.serviceInfo.getServiceMaxValue(),
            availability = BasketMenuHelper.getMenuAvailabilityLabel(domainMenu, displayMenu.override?.temporaryOffline),
            deliveryFeeValue = menuOverride.getHighestScore(),
            tags = buildTags(domainMenu, displayOffers),
            areaId = locationInfo.areaId,
            lat = locationInfo.getLatitude(),
            lng = locationInfo.getLongitude(),
            basketValue = BasketMenuHelper.getBasketValue(basket),
            deliveryFeeApplied = BasketMenuHelper.getBasketDeliveryFee(basket),
            deliveryFeeBandApplied = BasketMenuHelper.getOverrideFeeRate(menuOverride),
            distinctItemsCount = domainMenu.categories.countDistinctItems(),
            minimumOrderInfo = menuOverride?.minimumOrderInfo,
        )
    }

    /**
     * Cuisine names are joined by commas without spaces, for example "Pizza,Italian", and an empty
     * list gives "".
     */
    private fun List<DomainCuisine>.joinCuisines() = joinToString(",") { it.name }
    private fun ShopType.getStoreFrontTypeName(): String =
        when (this) {
            ShopType.RESTAURANT -> "restaurant"
            ShopType.GROCERY -> "groceries"
        }

    /**
     * maxOfOrNull returns null for an empty band list, so no bands and no override both end at
     * -1.0.
     */
    private fun MenuOverride?.getHighestScore() =
        this?.deliveryFees?.bands?.maxOfOrNull { band -> band.percentage }?.let { it / 100.0 } ?: -1.0
    private fun MenuOverride?.getRoundedValue() = this?.serviceFee?.amount?.roundToDecimals(2) ?: -1.0
    private fun MenuOverride?.getOverrideTotal() = this?.serviceFee?.threshold ?: -1L

    private fun LocationInfo.getLatitude() = geoLocation?.latitude ?: 0.0
    private fun LocationInfo.getLongitude() = geoLocation?.longitude ?: 0.0
    /**
     * Any deliveryEta that is not an Eta yields -1 for both the upper and the lower bound.
     */
    private fun DisplayServiceInfo.getServiceMaxValue(): Int {
        return if (deliveryEta is DeliveryEta.Eta) (deliveryEta as DeliveryEta.Eta).upperBoundMinutes else -1
    }

    private fun DisplayServiceInfo.getServiceMinValue(): Int {
        return if (deliveryEta is DeliveryEta.Eta) (deliveryEta as DeliveryEta.Eta).lowerBoundMinutes else -1
    }

    /**
     * Tags keep a fixed order: "new", then "stampcard", then offer labels in list order. A new
     * menu with a stamp card and one free-delivery offer gives "new,stampcard,free delivery", and
     * with none of these the result is "".
     */
    private fun buildTags(domainMenu: Menu, offers: DisplayOffers): String {
        val tags = mutableListOf<String>()
        if (domainMenu.isNew) tags.add("new")
        if (offers.stampCard != null) tags.add("stampcard")
        tags.addAll(offers.getOfferLabels())
        return tags.joinToString(",")
    }

    private fun DisplayOffers.getOfferLabels(): List<String> =
        deliveryOffers.map { offer ->
            when (offer) {
                is DeliveryOffer.Offer -> offer.label
                is DeliveryOffer.FreeDelivery -> "free delivery"
            }
        }

    /**
     * An item listed in several categories is counted once, so categories holding [a, b] and [b,
     * c] give 3.
     */
    private fun List<DomainCategory>.countDistinctItems() =
        flatMap { it.itemIds }.distinct().size
}
