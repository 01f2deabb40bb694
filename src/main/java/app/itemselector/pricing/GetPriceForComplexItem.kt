/*
 * Works out the headline price of an item whose variations are only partly covered by a discount.
 * A variation qualifies if the offer-message map holds a variation discount for this offer under
 * its id. All variations are sorted by base price. The discounted price of the cheapest qualifying
 * variation is then compared with the cheapest variation overall: the discounted price is shown
 * only if it is no dearer, and otherwise the item's own price stays.
 */
package app.itemselector.pricing

import app.basket.display.DiscountOffer
import app.basket.display.DisplayOfferMessage
import app.menu.model.DomainItem
import app.menu.model.ItemVariation

class GetPriceForComplexItem(
    private val calculatePriceForItem: CalculatePriceForItem,
    private val getItemLevelDiscountsForVariation: GetItemLevelDiscountsForVariation
) {
    private fun choosePrice(
        qualifiedVariationWithLowestPrice: ItemVariation?,
        variationWithLowestPrice: ItemVariation?,
        itemLevelDiscount: DiscountOffer.Discount,
        itemPrice: Double
    ) = if (qualifiedVariationWithLowestPrice != null && variationWithLowestPrice != null) {
        val discountedPriceFromQualifiedVariation =
            calculatePriceForItem.calculatePrice(itemLevelDiscount, qualifiedVariationWithLowestPrice.basePrice)

        // Suppose the cheapest variation costs 8.00 and the cheapest qualifying one costs 10.00.
        // If the calculator returns 7.50, then 7.50 ≤ 8.00 and 7.50 is shown. If it returns 9.00,
        // the result falls back to itemPrice.
        if (discountedPriceFromQualifiedVariation <= variationWithLowestPrice.basePrice) {
            discountedPriceFromQualifiedVariation
        } else {
            itemPrice
        }
    } else {
        // An item with no variations, or with none that qualify, keeps its own price.
        itemPrice
    }

    private fun hasOfferMessage(idsToOfferMessages: LinkedHashMap<String, List<DisplayOfferMessage>>, variation: ItemVariation, offerId: String) =
        getItemLevelDiscountsForVariation.getItemLevelDiscounts(idsToOfferMessages, variation, offerId).firstOrNull() != null

    fun calculateComplexItemPrice(
        menuItem: DomainItem,
        displayItemSelectorItemLevelDiscount: DiscountOffer.Discount,
        idsToOfferMessages: LinkedHashMap<String, List<DisplayOfferMessage>>
    ): Double {
        val qualifiedVariationsIds =
            menuItem.variations.filter {
                hasOfferMessage(idsToOfferMessages, it, displayItemSelectorItemLevelDiscount.offerId)
            }.associateBy { it.id }

        // Filtering this sorted list keeps qualifiedVariations in price order as well, so
        // firstOrNull gives the cheapest of each list.
        val sortedVariations = menuItem.variations
            .sortedBy { it.basePrice }

        val qualifiedVariations: List<ItemVariation> = sortedVariations
            .filter { qualifiedVariationsIds.contains(it.id) }

        return choosePrice(
            qualifiedVariationWithLowestPrice = qualifiedVariations.firstOrNull(),
            variationWithLowestPrice = sortedVariations.firstOrNull(),
            displayItemSelectorItemLevelDiscount,
            menuItem.price
        )
    }
}
