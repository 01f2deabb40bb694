/*
 * Totals how many units of each category sit in a basket, adding the quantities of products and
 * deals whose categoryId matches the category id; map handles a missing basket and countByCategory
 * scans the basket summary once per category.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.basketapi.network.model.response.Deal
import com.renvalio.basketapi.network.model.response.Product
import com.renvalio.menu.domain.model.DomainCategory
import com.renvalio.menu.model.DisplayCategoryQuantities
import javax.inject.Inject

internal class DisplayCategoryQuantitiesMapper @Inject constructor() {

    private fun countByCategory(basket: Basket, categories: List<DomainCategory>): DisplayCategoryQuantities {
        // Every category gets an entry, 0 when nothing matches, and quantities at or below zero
        // are clamped to 0, so products of 2 and -1 plus a deal of 3 give 5.
        val counts = categories.associateTo(HashMap<String, Int>()) { category ->
            val countedProducts =
                basket.basketSummary.products
                    .filter { product: Product -> product.categoryId == category.id }
                    .sumOf { product -> if (product.quantity > 0) product.quantity else 0 }

            val countedDeals =
                basket.basketSummary.deals
                    .filter { deal: Deal -> deal.categoryId == category.id }
                    .sumOf { deal -> if (deal.quantity > 0) deal.quantity else 0 }

            category.id to (countedProducts + countedDeals)
        }
        return DisplayCategoryQuantities(counts)
    }

    /**
     * A null basket yields an empty map rather than a zero count per category.
     */
    fun map(basket: Basket?, categories: List<DomainCategory>) =
        basket?.let {
            countByCategory(it, categories)
        } ?: DisplayCategoryQuantities(emptyMap())
}
