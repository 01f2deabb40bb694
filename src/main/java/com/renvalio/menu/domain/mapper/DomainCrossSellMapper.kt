package com.renvalio.menu.domain.mapper

import com.renvalio.menu.domain.BrandedCrossSellUseCase
import com.renvalio.menu.domain.model.DomainCrossSell
import com.renvalio.menu.domain.model.DomainCrossSells
import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.network.model.CrossSell
import com.renvalio.menu.network.model.CrossSellRecommendation
import com.renvalio.menu.repository.MenuLogger

import javax.inject.Inject

/**
 * Creates a Domain Model from the passed in response model.
 * A DomainCrossSells is returned holding the non-promoted and the promoted cross sells
 * together with the passed in Gravity.
 */
class DomainCrossSellMapper @Inject constructor(
    private val domainCrossSellItemMapper: DomainCrossSellItemMapper,
    private val menuLogger: MenuLogger
) {

    /**
     * Returns null when no recommendation has the requested isPromoted value, so a missing section
     * appears as a null field in DomainCrossSells.
     */
    private fun toDomainCrossSell(
        recommendations: Map<Boolean, List<CrossSellRecommendation>>,
        isPromoted: Boolean,
        crossSell: CrossSell,
        conversationId: String
    ) = recommendations[isPromoted]?.let { recommendationsForIsPromoted ->
        DomainCrossSell(
            title = selectBannerOrTitle(isPromoted, crossSell),
            restaurantId = crossSell.restaurantId,
            recommendations = domainCrossSellItemMapper.map(
                conversationId,
                recommendationsForIsPromoted
            ),
            conversationId = conversationId
        )
    }

    private fun selectBannerOrTitle(
        isPromoted: Boolean,
        crossSell: CrossSell
    ): String {
        // Promoted sections take the banner title, the others the plain title.
        return if (isPromoted) crossSell.bannerTitle else crossSell.title
    }

    fun map(
        crossSell: CrossSell,
        conversationId: String,
        gravity: BrandedCrossSellUseCase.Gravity,
        domainItems: List<DomainItem>
    ): DomainCrossSells {

        // A recommendation is kept when any domain item's id equals its parentItemId; with items
        // [a, b], recommendations pointing at a and c split into [a] and [c].
        val (foundItem, notFoundItem) = crossSell.recommendations.partition { recommendation ->
            domainItems.any { it.id == recommendation.parentItemId }
        }

        notFoundItem.forEach { recommendation ->
            menuLogger.log("DomainCrossSellMapper.map() - Did not find item with id: ${recommendation.parentItemId}")
        }

        // groupBy only creates keys that occur, so if every kept recommendation is promoted the
        // false key is absent and algorithmCrossSell is null.
        val itemsMappedBySponsoredCollection = foundItem.groupBy { it.isPromoted }

        return DomainCrossSells(
            algorithmCrossSell = toDomainCrossSell(
                recommendations = itemsMappedBySponsoredCollection,
                isPromoted = false,
                crossSell = crossSell,
                conversationId = conversationId
            ),
            brandedCrossSell = toDomainCrossSell(
                recommendations = itemsMappedBySponsoredCollection,
                isPromoted = true,
                crossSell = crossSell,
                conversationId = conversationId
            ),
            gravity = gravity
        )
    }
}
