/*
 * Models the basket's cross-sell section as a list item and compares two sections by the product
 * IDs of their items, in order.
 */
package app.basket.display

import app.menu.adapter.DisplayItem2
import app.menu.model.DomainCrossSellItem

/**
 * A model that represents
 * the display of a cross sell UI on the basket
 */
data class DisplayCrossSell(
    val title: String?,
    val crossSellItems: List<DomainCrossSellItem>,
    val isBrandedCrossSellPresent: Boolean,
) : DisplayItem2 {

    /**
     * The size check is needed because zip stops at the shorter list; for example, IDs [1, 2]
     * against [1, 2, 3] would otherwise count as the same item.
     */
    override fun isSameItem(item: DisplayItem2): Boolean = when (item) {
        is DisplayCrossSell -> crossSellItems.size == item.crossSellItems.size && crossSellItems.zip(item.crossSellItems).all { (first, second) -> first.productId == second.productId }
        else -> false
    }

    /**
     * Also requires an equal title and branded flag, while cross-sell item fields other than
     * productId are not compared.
     */
    override fun areContentsTheSame(item: DisplayItem2): Boolean = when (item) {
        is DisplayCrossSell -> crossSellItems.size == item.crossSellItems.size && title == item.title &&
                isBrandedCrossSellPresent == item.isBrandedCrossSellPresent && crossSellItems.zip(item.crossSellItems).all { (first, second) -> first.productId == second.productId }
        else -> false
    }

    internal companion object
}
