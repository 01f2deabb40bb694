/*
 * Copies the delivery, service and packaging fees from a fees response unchanged; both
 * BasketInfoMapper and PaymentInfoMapper call it.
 */
package app.factory

import app.order.Fees
import com.renvalio.ordersapi.data.remote.model.FeesResponse

public class FeesMapper {
    public fun map(input: FeesResponse): Fees {
        return Fees(
            deliveryFee = input.c(),
            serviceFee = input.b(),
            packagingFee = input.a(),
        )
    }
}
