package com.renvalio.menu.domain

import com.renvalio.experiment.fullstack.OffersTextSourceFeature
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.network.model.OfferNotifications
import com.renvalio.menu.repository.OfferNotificationsRepository
import javax.inject.Inject

/**
 * Toggles offer notification feature and provides [OfferNotifications] entity.
 *
 */
class OfferNotificationsUseCase @Inject constructor(
    private val offersTextSourceFeature: OffersTextSourceFeature,
    private val offerNotificationsRepository: OfferNotificationsRepository,
) {
    /**
     * Returns `true` if OfferNotifications feature replacing legacy Offers api is enabled.
     *
     */
    fun isFeatureOn(): Boolean {
        // The flag is queried on every call and nothing is cached here, so callers always get
        // whatever the feature reports at that moment.
        return offersTextSourceFeature.isMenuOffersUseOfferNotificationsEnabled()
    }

    /**
     * Get [OfferNotifications] entity.
     *
     */
    suspend fun offerNotifications(menu: DomainMenu) =
        offerNotificationsRepository.offerNotifications(menu.restaurantId)
}
