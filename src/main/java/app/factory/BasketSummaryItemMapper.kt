/*
 * Converts a basket item response into the domain BasketSummaryItem, copying the scalar fields and
 * passing accessories through MealAccessoryMapper. Nested items are converted by calling this same
 * map method recursively.
 */
package app.factory

import app.order.BasketSummaryItem
import com.renvalio.ordersapi.data.remote.model.BasketSummaryItemResponse

class BasketSummaryItemMapper(
    private val mealAccessoryMapper: MealAccessoryMapper
) {

    fun map(input: BasketSummaryItemResponse): BasketSummaryItem = BasketSummaryItem(
        id = input.id,
        name = input.name,
        synonym = input.synonym,
        quantity = input.quantity,
        price = input.price,
        unitPrice = input.unitPrice,
        accessories = input.accessories.map(mealAccessoryMapper::map),
        items = input.items?.map(::map) ?: emptyList()
    )
}
