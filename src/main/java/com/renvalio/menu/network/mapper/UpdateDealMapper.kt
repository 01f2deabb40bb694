/*
 * Turns a basket deal into an update-deal request aimed at an existing basket line by its id. It
 * matches AddDealMapper except that the id is sent as basketProductId and the quantity is wrapped
 * in Quantity. Nested products are still built as add-product requests through AddProductMapper.
 */
package com.renvalio.menu.network.mapper

import com.renvalio.basketapi.network.model.request.AddProduct
import com.renvalio.basketapi.network.model.request.DealGroup
import com.renvalio.basketapi.network.model.request.Quantity
import com.renvalio.basketapi.network.model.request.UpdateDeal
import app.menu.model.BasketDeal
import app.menu.model.BasketDealGroup
import app.menu.model.BasketProduct
import org.threeten.bp.Clock
import javax.inject.Inject

class UpdateDealMapper @Inject constructor(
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
        addProductMapper.map(it)
    }

    /**
     * The deal's id becomes basketProductId, and Quantity gets a fixed 0 first plus the deal
     * quantity, so quantity 3 becomes Quantity(0, quantity = 3).
     */
    fun map(basketDeal: BasketDeal): UpdateDeal {
        return UpdateDeal(
            clock.instant().toString(),
            basketProductId = basketDeal.id,
            quantity = Quantity(0, quantity = basketDeal.quantity),
            dealGroups = toDealGroups(basketDeal.dealGroups)
        )
    }
}
