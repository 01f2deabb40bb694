/*
 * Copies the four values of an adjustment response into an Adjustment by position, with no null
 * defaults or conversion.
 */
package app.factory

import app.order.Adjustment
import com.renvalio.ordersapi.data.remote.model.AdjustmentResponse

class AdjustmentMapper {

    fun map(input: AdjustmentResponse) = Adjustment(
        input.c(),
        input.a(),
        input.b(),
        input.d()
    )
}
