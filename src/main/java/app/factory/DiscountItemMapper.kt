/*
 * Maps one discount response to a DiscountItem and turns a null merchant name into an empty
 * string.
 */
package app.factory

import app.order.DiscountItem
import com.renvalio.ordersapi.data.remote.model.DiscountItemResponse

public class DiscountItemMapper {

    public fun map(input: DiscountItemResponse): DiscountItem = DiscountItem(
        merchantName = input.b() ?: "",
        value = input.a(),
    )
}
