/*
 * Builds a PaymentAdjustment from its response. Null name, type and designation become empty
 * strings, and the value passes through unchanged.
 */
package app.factory

import app.order.PaymentAdjustment
import com.renvalio.ordersapi.data.remote.model.PaymentAdjustmentResponse

public class PaymentAdjustmentMapper {

    public fun map(input: PaymentAdjustmentResponse): PaymentAdjustment =
        PaymentAdjustment(
            name = input.a() ?: "",
            type = input.d() ?: "",
            value = input.c(),
            designation = input.b() ?: "",
        )
}
