/*
 * Converts a bulk discount response to the domain type, replacing a missing order item id or
 * currency code with an empty string.
 */
package app.factory

import app.order.BulkDiscountItem
import com.renvalio.ordersapi.data.remote.model.BulkDiscountItemResponse

class BulkDiscountItemMapper {

    fun map(input: BulkDiscountItemResponse): BulkDiscountItem = BulkDiscountItem(
        orderItemId = input.orderItemId ?: "",
        value = input.value,
        currencyCode = input.currencyCode ?: ""
    )
}
