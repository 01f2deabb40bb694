/*
 * Loads cross-sell recommendations for a menu from the ids of products already in the basket. It
 * returns an empty success without calling the repository when the feature flag is off or nothing
 * has been added.
 */
package app.menu.domain

import app.menu.model.DomainCrossSells
import app.menu.model.DomainItem
import app.menu.model.Menu
import basket.Basket
import features.FeatureFlagManager
import flags.FeatureFlag
import recommendations.RecommendationsRepository
import result.Result

class CrossSellUseCase(
    private val recommendationsRepository: RecommendationsRepository,
    private val featureFlagManager: FeatureFlagManager
) {

    suspend fun loadRecommendations(
        menuAndBasket: Triple<Menu, Basket?, List<DomainItem>>
    ): Result<Throwable, DomainCrossSells> {
        if (!featureFlagManager.isEnabled(FeatureFlag.MENU_CROSS_SELL_RECOMMENDATIONS)) {
            return Result.success(DomainCrossSells.empty)
        }
        val (menu, basket, items) = menuAndBasket
        // A null basket or null content yields no ids. Basket items and related products are
        // concatenated without removing duplicates, so items [a, b] plus related [b] give [a, b,
        // b].
        val basketItems = basket?.content?.items?.map { it.productId } ?: emptyList()
        val relatedProducts = basket?.content?.relatedProducts?.map { it.productId } ?: emptyList()
        val addedDishIds = basketItems + relatedProducts
        // This check runs after the flag check, so a null or empty basket never reaches
        // getCrossSells.
        if (addedDishIds.isEmpty()) {
            return Result.success(DomainCrossSells.empty)
        }
        return recommendationsRepository.getCrossSells(
            restaurantId = menu.restaurantId,
            basketDishes = addedDishIds,
            basketId = basket?.id,
            menu = items,
            restaurantTimeZone = menu.timeZone
        )
    }
}
