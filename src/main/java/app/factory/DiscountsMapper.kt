/*
 * Copies the merchant and jet discount values of a discounts response into the domain Discounts,
 * unchanged.
 */
package app.factory

import app.order.Discounts
import com.renvalio.ordersapi.data.remote.model.DiscountsResponse

class DiscountsMapper {
    fun map(input: DiscountsResponse): Discounts {
        return Discounts(
            merchantDiscount = input.a(),
            jetDiscount = input.b(),
        )
    }
}
