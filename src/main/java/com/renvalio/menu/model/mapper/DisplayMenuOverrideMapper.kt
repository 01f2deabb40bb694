/*
 * Combines a network MenuOverride, the domain menu and optional offer notifications into one
 * DisplayMenuOverride for display. The public map copies the status, rating and delivery
 * adjustment fields directly. It hands offers to DisplayOfferMapper and the tag choice to
 * DisplayTagMapper, and builds delivery info itself. The offer source depends on the
 * offer-notifications feature flag, which is read each time map runs.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.menu.domain.OfferNotificationsUseCase
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.model.DisplayDeliveryFeeBand
import com.renvalio.menu.model.DisplayDeliveryFees
import com.renvalio.menu.model.DisplayDeliveryInfo
import com.renvalio.menu.model.DisplayMenuOverride
import com.renvalio.menu.model.DisplayOffer
import com.renvalio.menu.network.model.DeliveryFees
import com.renvalio.menu.network.model.MenuOverride
import com.renvalio.menu.network.model.OfferNotifications
import javax.inject.Inject

class DisplayMenuOverrideMapper @Inject constructor(
    private val offerMapper: DisplayOfferMapper,
    private val tagMapper: DisplayTagMapper,
    private val offerNotificationsUseCase: OfferNotificationsUseCase,
) {

    private fun buildOffers(
        notifications: OfferNotifications?,
        menuOverride: MenuOverride,
    ): List<DisplayOffer> {
        // With the flag on and notifications present, the backend offers are used. With the flag
        // off, client-side offers from the override are used. With the flag on but notifications
        // null, the result is an empty list, with no fallback to client offers.
        return when {
            offerNotificationsUseCase.isFeatureOn()
                && notifications != null -> {
                offerMapper.mapOffersBuiltOnBackend(notifications.offerNotifications)
            }
            !offerNotificationsUseCase.isFeatureOn() -> {
                offerMapper.mapOffersBuiltOnClient(menuOverride.offers)
            }
            else -> emptyList()
        }
    }

    private fun buildDeliveryFees(fees: DeliveryFees?): DisplayDeliveryFees? {
        // Null fees give null. Each amount is divided by 100, so a fee of 250 becomes 2.5. Both
        // fees and bands are mapped from the same bands list, so they share its order and length.
        return fees?.let { feeInfo ->
            DisplayDeliveryFees(
                minimumOrderValue = feeInfo.minimumOrderValue.toDouble() / 100,
                fees = feeInfo.bands.map { it.fee.toDouble() / 100 },
                bands = feeInfo.bands.map {
                    DisplayDeliveryFeeBand(
                        fee = it.fee.toDouble() / 100,
                        minimumAmount = it.minimumAmount.toDouble() / 100,
                    )
                },
            )
        }
    }

    private fun buildDeliveryInfo(
        menuOverride: MenuOverride,
        menu: DomainMenu,
    ): DisplayDeliveryInfo {
        // The service type comes from the domain menu, while the fees come from the override.
        return DisplayDeliveryInfo(
            deliveryFees = buildDeliveryFees(menuOverride.deliveryFees),
            serviceType = menu.serviceType,
        )
    }

    fun map(
        menuOverride: MenuOverride,
        domainMenu: DomainMenu,
        offerNotifications: OfferNotifications?,
    ) = DisplayMenuOverride(
        isTemporaryOffline = menuOverride.isTemporaryOffline,
        ratingAverage = menuOverride.restaurantRating.ratingAverageStars,
        ratingCount = menuOverride.restaurantRating.ratingCount,
        offers = buildOffers(offerNotifications, menuOverride),
        tag = tagMapper.map(domainMenu.tags, menuOverride.tagDetails),
        deliveryAdjustment = menuOverride.deliveryAdjustment,
        deliveryInfo = buildDeliveryInfo(menuOverride, domainMenu),
    )
}
