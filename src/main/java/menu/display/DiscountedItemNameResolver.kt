/*
 * Finds the display name of the menu item that a free-item offer gives away. First it picks
 * free-item notifications whose qualifying entries match the shown variations at product level or
 * the selected category at category level. Then it collects the variation ids of their
 * product-level discounted entries and looks up the single item owning that id. Anything other
 * than exactly one collected id yields an empty name.
 */
package menu.display

import app.menu.model.DomainItem
import com.renvalio.menu.model.DisplayItemSelectorVariation
import domain.OfferMenuItem
import domain.OfferNotification

class DiscountedItemNameResolver {

    companion object

    /**
     * Single-notification form: a notification that does not match the variations or the category
     * contributes no ids, so the name is empty.
     */
    fun getDiscountedItemName(
        offerNotification: OfferNotification,
        variationsIds: Set<String>,
        items: List<DomainItem>,
        selectedCategoryId: String?
    ): String = getDiscountedVariationIds(
        offerNotification = offerNotification,
        variationsIds = variationsIds,
        selectedCategoryId = selectedCategoryId
    ).resolveSingleItemName(items)

    /**
     * Gathers discounted ids across all matching notifications, so two matching offers that each
     * discount a different product give two ids and therefore an empty name.
     */
    fun getDiscountedItemNameForVariations(
        offerNotifications: List<OfferNotification>?,
        variations: List<DisplayItemSelectorVariation>,
        items: List<DomainItem>,
        selectedCategoryId: String?
    ): String {
        val variationsIds = variations.map { it.id }.toSet()
        // A null notification list is treated as empty, which gives an empty name.
        val discountedVariationIds = (offerNotifications ?: emptyList())
            .filter { offer ->
                offer.isFreeItemWithVariation(variationsIds)
                        || offer.isFreeItemInCategory(selectedCategoryId)
            }
            .flatMap { offer ->
                offer.offerMenuItems.filter { it.isDiscountedProduct() }.map { it.variationId }
            }
        return discountedVariationIds.resolveSingleItemName(items)
    }

    /**
     * The selected category id is compared with the entries' variationId field, since
     * category-level entries are matched through that field.
     */
    private fun OfferNotification.isFreeItemInCategory(
        selectedCategoryId: String?
    ) = (type == "FreeItem") && hasQualifyingItemInCategory(
        selectedCategoryId
    )

    private fun OfferNotification.isFreeItemWithVariation(
        variationsIds: Set<String>
    ) = (type == "FreeItem") && hasQualifyingProductVariation(
        variationsIds
    )

    /**
     * Returns discounted product variation ids only for free-item notifications matching by
     * variation or by category; every other notification yields an empty list.
     */
    private fun getDiscountedVariationIds(
        offerNotification: OfferNotification,
        variationsIds: Set<String>,
        selectedCategoryId: String?
    ) = when {
        offerNotification.isFreeItemWithVariation(variationsIds) ||
          offerNotification.isFreeItemInCategory(selectedCategoryId) -> {
            offerNotification.offerMenuItems
              .filter { it.isDiscountedProduct() }
              .map { it.variationId }
        }
        else -> emptyList()
    }

    // A name is only shown when exactly one variation is discounted
    private fun List<String>.resolveSingleItemName(items: List<DomainItem>) =
        if (size == 1) findItemNameByVariation(get(0), items) else ""

    /**
     * Matches when any product-level qualifying entry has one of the given variation ids.
     */
    private fun OfferNotification.hasQualifyingProductVariation(
        variationsIds: Set<String>
    ) = offerMenuItems.any { offerMenuItem ->
        variationsIds.contains(offerMenuItem.variationId)
                && offerMenuItem.level == "Product"
                && offerMenuItem.role == "QualifyingItem"
    }

    /**
     * Matches when any category-level qualifying entry's variationId equals the selected category
     * id.
     */
    private fun OfferNotification.hasQualifyingItemInCategory(
        selectedCategoryId: String?
    ) = offerMenuItems.any { offerMenuItem ->
        offerMenuItem.variationId == selectedCategoryId
                && offerMenuItem.level == "Category"
                && offerMenuItem.role == "QualifyingItem"
    }

    /**
     * Only product-level discounted entries supply ids; category-level discounted entries are
     * ignored.
     */
    private fun OfferMenuItem.isDiscountedProduct() =
        level == "Product"
                && role == "DiscountedItem"

    /**
     * Takes the first item in list order that has a variation with the id, returning its name or
     * an empty string if none matches.
     */
    private fun findItemNameByVariation(
        discountedVariationId: String,
        items: List<DomainItem>
    ) = items
        .find { item -> item.variations.any { variation -> variation.id == discountedVariationId } }
        ?.name.orEmpty()
}
