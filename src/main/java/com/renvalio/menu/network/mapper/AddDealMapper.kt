/*
 * Turns a basket deal from the menu model into an add-deal request stamped with the current clock
 * instant. AddProductMapper builds each product in each deal group, and group and product order
 * stay as given.
 */
package com.renvalio.menu.network.mapper

import com.renvalio.basketapi.network.model.request.AddDeal
import com.renvalio.basketapi.network.model.request.AddProduct
import com.renvalio.basketapi.network.model.request.DealGroup
import app.menu.model.BasketDeal
import app.menu.model.BasketDealGroup
import app.menu.model.BasketProduct
import org.threeten.bp.Clock
import javax.inject.Inject

class AddDealMapper @Inject constructor(
    private val clock: Clock,
    private val addProductMapper: AddProductMapper
) {

    private fun toDealGroups(dealGroups: List<BasketDealGroup>): List<DealGroup> = dealGroups.map {
        DealGroup(
            id = it.id,
            products = toAddProducts(it.products)
        )
    }

    private fun toAddProducts(products: List<BasketProduct>): List<AddProduct> = products.map {
        // Each nested product reads the clock separately, so its timestamp can differ slightly
        // from the deal's.
        addProductMapper.map(it)
    }

    /**
     * The clock instant goes in first as ISO-8601 text; id and quantity are copied straight from
     * the deal.
     */
    fun map(deal: BasketDeal): AddDeal {
        return AddDeal(
            clock.instant().toString(),
            id = deal.id,
            quantity = deal.quantity,
            dealGroups = toDealGroups(deal.dealGroups)
        )
    }
}
