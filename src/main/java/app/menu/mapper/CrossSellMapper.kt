/*
 * Converts recommendation models into DomainCrossSellItem entries for a cross-sell list. Each
 * recommendation is matched by product id against the supplied MapperDomainItem map, and unmatched
 * ids and excluded alcoholic items are dropped. Price, name, image and description come from the
 * recommendation, while variable pricing, nutrition details and product information come from the
 * domain item. A final pass makes the details-display flag the same across the whole list.
 */
package app.menu.mapper

import app.menu.model.DomainCrossSellItem
import com.renvalio.menu.model.DisplayCaloriesAndServings
import menu.display.IsAlcoholicItemWhenExcluded
import featureflags.FeatureFlag
import featuremanager.FeatureFlagManager
import menudomain.EnergyUnits
import menudomain.RecommendationModel
import menumapper.DomainItemMapper.MapperDomainItem

class CrossSellMapper(
    private val featureFlagManager: FeatureFlagManager,
    private val isAlcoholicItemWhenExcluded: IsAlcoholicItemWhenExcluded
) {

    /**
     * Returns null for excluded ids so that the mapNotNull chain in mapRecommendations drops the
     * item.
     */
    private fun filterExcludedItem(mapperDomainItem: MapperDomainItem): MapperDomainItem? {
        return if (isAlcoholicItemWhenExcluded.isExcluded(mapperDomainItem.id)) {
            null
        } else {
            mapperDomainItem
        }
    }

    /**
     * Only calories and servings come from the item; the remaining flags and the energy unit are
     * fixed values.
     */
    private fun mapCaloriesAndServings(domainItem: MapperDomainItem): DisplayCaloriesAndServings {
        return DisplayCaloriesAndServings(
            domainItem.calories,
            domainItem.servings,
            false,
            false,
            EnergyUnits.NONE
        )
    }

    /**
     * Because && binds tighter than ||, this is true when any one of three pairs holds: non-blank
     * calories with calories display enabled, non-blank servings with servings display enabled, or
     * a deposit with deposit display enabled.
     */
    private fun requiresDetailsDisplay(domainItem: MapperDomainItem): Boolean {
        return !domainItem.calories.isBlank() &&
            featureFlagManager.isEnabled(FeatureFlag.MENU_DISPLAY_CALORIES) ||
            !domainItem.servings.isBlank() &&
            featureFlagManager.isEnabled(FeatureFlag.MENU_DISPLAY_SERVINGS) ||
            domainItem.initialProductInformation?.deposit != null &&
            featureFlagManager.isEnabled(FeatureFlag.MENU_DISPLAY_DEPOSIT)
    }

    // If any item needs the details display, every item gets it.
    private fun markCrossSellItems(crossSellItems: List<DomainCrossSellItem>): List<DomainCrossSellItem> {
        // On an empty list, any returns false and the map yields an empty list.
        val anyRequiresDetailsDisplay = crossSellItems.any { crossSellItem -> crossSellItem.requiresDetailsDisplay }
        return crossSellItems.map { crossSellItem ->
            crossSellItem.copy(requiresDetailsDisplay = anyRequiresDetailsDisplay)
        }
    }

    fun mapRecommendations(
        conversationId: String,
        recommendations: List<RecommendationModel>,
        mapperDomainItems: Map<String, MapperDomainItem>
    ): List<DomainCrossSellItem> {
        // The output keeps recommendation order; for example, three recommendations where one id
        // is missing from the map give two items.
        return recommendations.mapNotNull { recommendation ->
            mapperDomainItems[recommendation.productId]
                .takeIf { domainItem -> domainItem != null }
                ?.let { domainItem -> filterExcludedItem(domainItem) }
                ?.let { filteredDomainItem ->
                    DomainCrossSellItem(
                        conversationId = conversationId,
                        productId = recommendation.productId,
                        image = recommendation.imageUrl,
                        name = recommendation.name,
                        price = recommendation.price,
                        parentItemId = recommendation.parentItemId,
                        variationType = recommendation.variationType,
                        isPromotedItem = recommendation.isPromoted,
                        description = recommendation.description,
                        hasVariablePrice = filteredDomainItem.hasVariablePrice,
                        requiresDetailsDisplay = requiresDetailsDisplay(filteredDomainItem),
                        caloriesAndServings = mapCaloriesAndServings(domainItem = filteredDomainItem),
                        initialProductInformation = filteredDomainItem.initialProductInformation
                    )
                }
        }
        .let(::markCrossSellItems)
    }
}
