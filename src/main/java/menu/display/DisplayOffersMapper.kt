/*
 * Builds the offers shown on a menu: messages from offer notifications, at most one free-delivery
 * offer derived from delivery fee bands, and a stamp card state from an injected mapper. Dine-in
 * short-circuits to an empty list and a null stamp card state. In the result list, notification
 * offers come first and the free-delivery offer follows them.
 */
package menu.display

import app.basket.display.DeliveryOffer
import app.basket.display.DisplayOffers
import app.menu.model.ServiceType
import com.privomex.tellenia.api.network.StampCardRestaurantSubscriptionInfo
import com.privomex.tellenia.api.network.StampCardStatus
import javax.inject.Inject
import remote.DeliveryFeeBand
import remote.DeliveryFees
import remote.MenuOverride
import remote.OfferNotification
import remote.OfferNotifications

class DisplayOffersMapper @Inject constructor(
    private val stampCardOfferMapper: StampCardStateMapper
) {

    fun createDisplayOffers(
        offerNotifications: OfferNotifications?,
        stampCardSubscriptionInfo: StampCardRestaurantSubscriptionInfo?,
        stampCardStatus: StampCardStatus?,
        menuOverride: MenuOverride?,
        serviceType: ServiceType
    ): DisplayOffers {
        // Returns before any notification or fee is read, so dine-in menus never get delivery
        // offers or stamp card state.
        if (serviceType == ServiceType.DINE_IN) return createEmptyOffers()

        // Stamp card notifications are left out here, while the stamp card mapper below still
        // receives the unfiltered list. A null offerCode becomes "" and is then dropped by
        // createDeliveryOffer.
        val standardOffers = getStandardDeliveryOffers(offerNotifications?.notifications.orEmpty())
        val deliveryOffers = getSortedFreeDeliveryOffers(menuOverride?.deliveryFees)
        return DisplayOffers(
            deliveryOffers = standardOffers + deliveryOffers,
            stampCardState = stampCardOfferMapper.getStampCardState(
                offerNotifications = offerNotifications?.notifications,
                subscriptionInfo = stampCardSubscriptionInfo,
                stampCardStatus = stampCardStatus
            )
        )
    }

    private fun createEmptyOffers() = DisplayOffers(
        deliveryOffers = emptyList(),
        stampCardState = null
    )

    private fun hasSingleBand(bands: List<DeliveryFeeBand>) = bands.size == 1

    private fun getStandardDeliveryOffers(
        offerNotifications: List<OfferNotification>
    ) = offerNotifications
        .filter { it.offerType != "StampCard" }
        .mapNotNull { createDeliveryOffer(it.offerCode ?: "", it.offerType ?: "") }

    /**
     * A single band produces no free-delivery offer even when its fee is zero. Null fees also give
     * an empty list.
     */
    private fun getSortedFreeDeliveryOffers(
        deliveryFees: DeliveryFees?
    ) = deliveryFees?.let { if (hasSingleBand(it.bands)) emptyList() else getFreeDeliveryOffers(it) } ?: emptyList()

    /**
     * Only zero-fee bands survive, and every survivor ranks 0, so the stable sort keeps band order
     * and take(1) picks the first. Example: bands with fees 200, 0 (minimum 1500) and 0 (minimum
     * 2500) give one offer with threshold 15.0.
     */
    private fun getFreeDeliveryOffers(deliveryFees: DeliveryFees) =
        deliveryFees.bands.mapNotNull { band -> categorizeOffer(band) }
            .sortedBy { getOfferRank(it) }
            .take(1)

    private fun categorizeOffer(band: DeliveryFeeBand): DeliveryOffer? =
        when {
            band.isFreeDelivery() -> createFreeDeliveryOffer(band.minimumOrderValue)
            else -> null
        }

    private fun DeliveryFeeBand.isFreeDelivery() = fee == 0

    /**
     * Divides the minimum order value by 100, e.g. 1500 becomes 15.0.
     */
    private fun createFreeDeliveryOffer(minimumOrderValue: Int) = DeliveryOffer.FreeDelivery(
        threshold = minimumOrderValue.toDouble() / CENTS_TO_DOLLARS,
        offerType = "freeDelivery"
    )

    /**
     * A blank code, including a null code turned into "", yields no offer.
     */
    private fun createDeliveryOffer(code: String, offerType: String) =
        if (code.isNotBlank()) {
            DeliveryOffer.Notification(message = code, offerType = offerType)
        } else {
            null
        }

    private fun getOfferRank(offer: DeliveryOffer): Int =
        when (offer) {
            is DeliveryOffer.FreeDelivery -> 0 // Highest priority
            else -> 1
        }
}

private const val CENTS_TO_DOLLARS = 100.0
