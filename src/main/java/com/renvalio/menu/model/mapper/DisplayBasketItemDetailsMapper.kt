/*
 * Flattens basket products and deals into display lines for their selected options. Each line is a
 * detail with a name, a quantity and a mandatory or optional style. Product and deal-product
 * mapping follow the same rules: a variation comes first as a mandatory line with quantity 1, then
 * every modifier follows.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.basketapi.network.model.response.Deal
import com.renvalio.basketapi.network.model.response.DealProduct
import com.renvalio.basketapi.network.model.response.Product
import com.renvalio.menu.model.DisplayBasketItemDetail
import com.renvalio.menu.model.DisplayBasketItemDetail.Style.MANDATORY
import com.renvalio.menu.model.DisplayBasketItemDetail.Style.OPTIONAL
import javax.inject.Inject

class DisplayBasketItemDetailsMapper @Inject constructor() {

    fun mapProductDetails(item: Product): List<DisplayBasketItemDetail> {
        if (item.variation.isNullOrEmpty() && item.modifierGroups.isNullOrEmpty()) {
            return emptyList()
        }

        return buildList {
            if (!item.variation.isNullOrEmpty()) {
                add(DisplayBasketItemDetail(item.variation!!, 1, MANDATORY))
            }

            item.modifierGroups?.forEach { modifierGroup ->
                modifierGroup.modifiers.map {
                    // A modifier's style comes from its group. If the group's minimumChoices is
                    // zero, the line is OPTIONAL; otherwise it is MANDATORY.
                    val style = if (modifierGroup.minimumChoices == 0) OPTIONAL else MANDATORY
                    add(DisplayBasketItemDetail(it.name, it.quantity, style))
                }
            }
        }
    }

    /**
     * The deal's own variation comes first, followed by the details of each product, in group
     * order and then product order.
     */
    fun mapDealDetails(deal: Deal): List<DisplayBasketItemDetail> =
        deal.variation.variationDetails() + deal.dealGroups.flatMap { it.products }.flatMap { it.productDetails() }

    private fun String?.variationDetails(): List<DisplayBasketItemDetail> =
        this.takeUnless { this.isNullOrEmpty() }
            ?.let { listOf(DisplayBasketItemDetail(it, 1, MANDATORY)) }
            ?: emptyList()

    private fun DealProduct.productDetails(): List<DisplayBasketItemDetail> = buildList {
        if (name.isNotEmpty()) {
            // A non-empty variation is appended to the product name. For example, "Pizza" with
            // "Large" becomes "Pizza Large". A product with an empty name adds no name line but
            // still contributes its modifiers.
            val variationName = variation?.takeUnless { it.isEmpty() }?.let { "$name $variation" } ?: name
            add(DisplayBasketItemDetail(variationName, 1, MANDATORY))
        }

        modifierGroups.orEmpty().forEach { modifierGroup ->
            modifierGroup.modifiers.map {
                val style = if (modifierGroup.minimumChoices == 0) OPTIONAL else MANDATORY
                add(DisplayBasketItemDetail(it.name, it.quantity, style))
            }
        }
    }
}
