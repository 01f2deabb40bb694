/*
 * Converts refund details, translating the refund type into a ChargeType with mapRefundType and
 * copying the refund value unchanged.
 */
package app.factory

import app.order.ChargeType
import app.order.RefundDetails
import com.renvalio.ordersapi.data.remote.model.RefundDetailsResponse
import com.renvalio.ordersapi.data.remote.model.RefundTypeResponse

class RefundDetailsMapper {

    /**
     * SERVICE_CHARGE and UNKNOWN each map to the ChargeType of the same name. With no else branch,
     * any new RefundTypeResponse value needs a branch here before the code compiles.
     */
    private fun mapRefundType(input: RefundTypeResponse): ChargeType = when (input) {
        RefundTypeResponse.SERVICE_CHARGE -> ChargeType.SERVICE_CHARGE
        RefundTypeResponse.UNKNOWN -> ChargeType.UNKNOWN
    }

    fun map(input: RefundDetailsResponse): RefundDetails = RefundDetails(
        refundType = mapRefundType(input.refundType),
        refundValue = input.refundValue
    )
}
