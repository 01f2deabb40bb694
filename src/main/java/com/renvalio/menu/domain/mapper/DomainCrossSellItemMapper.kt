/*
 * Turns network cross-sell recommendations into domain cross-sell items, copying each field one to
 * one and stamping every item with the same conversation id.
 */
package com.renvalio.menu.domain.mapper

import com.renvalio.menu.domain.model.DomainCrossSellItem
import com.renvalio.menu.network.model.CrossSellRecommendation

import javax.inject.Inject

class DomainCrossSellItemMapper @Inject constructor() {

    /**
     * The output keeps the input's order and size, so an empty recommendations list yields an
     * empty list.
     */
    fun map(
        conversationId: String,
        recommendations: List<CrossSellRecommendation>
    ): List<DomainCrossSellItem> =
        recommendations.map { recommendation ->
            DomainCrossSellItem(
                conversationId = conversationId,
                productId = recommendation.productId,
                imageUrl = recommendation.imageUrl,
                name = recommendation.name,
                price = recommendation.price,
                isComplex = recommendation.isComplex,
                parentItemId = recommendation.parentItemId,
                variationType = recommendation.variationType,
                isPromoted = recommendation.isPromoted,
                description = recommendation.description
            )
        }
}
