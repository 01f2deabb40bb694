/*
 * Builds one basket line item from its response and hands meal parts, accessories, discounts and
 * bulk discounts to their own injected mappers. The required and optional accessory lists share
 * one MealAccessoryMapper.
 */
package app.factory

import app.order.BasketInfoItem
import com.renvalio.ordersapi.data.remote.model.BasketInfoItemResponse

public class BasketInfoItemMapper(
    private val mealPartMapper: MealPartMapper,
    private val mealAccessoryMapper: MealAccessoryMapper,
    private val discountItemMapper: DiscountItemMapper,
    private val bulkDiscountItemMapper: BulkDiscountItemMapper
) {

    /**
     * Null strings become empty and null lists become empty lists, so this mapper never returns a
     * null collection. Unit and total prices pass through unchanged.
     */
    public fun map(input: BasketInfoItemResponse): BasketInfoItem = BasketInfoItem(
        productId = input.i() ?: "",
        name = input.f() ?: "",
        description = input.d() ?: "",
        synonym = input.k() ?: "",
        unitPrice = input.l(),
        totalPrice = input.c(),
        mealParts = input.h()?.map(mealPartMapper::map) ?: emptyList(),
        requiredAccessories = input.j()?.map(mealAccessoryMapper::map) ?: emptyList(),
        optionalAccessories = input.g()?.map(mealAccessoryMapper::map) ?: emptyList(),
        discounts = input.e()?.map(discountItemMapper::map) ?: emptyList(),
        bulkDiscounts = input.b()?.map(bulkDiscountItemMapper::map) ?: emptyList(),
    )
}
