/*
 * Converts one payment item response to a PaymentItem. The method goes through a when on each
 * response constant, and the type goes through PaymentType.fromValue. A null amount becomes empty
 * text, and the other amounts and details are copied as they are.
 */
package app.factory

import app.order.PaymentItem
import app.order.PaymentMethod
import app.order.PaymentType
import com.renvalio.ordersapi.data.remote.model.PaymentItemResponse
import com.renvalio.ordersapi.data.remote.model.PaymentMethodResponse

public class PaymentItemMapper {

    /**
     * Each response constant maps to the domain constant of the same name. The when has no else
     * branch, so a new response constant stops this expression from compiling until a branch is
     * added for it.
     */
    private fun toPaymentMethod(input: PaymentMethodResponse) = when (input) {
        PaymentMethodResponse.NONE -> PaymentMethod.NONE
        PaymentMethodResponse.CASH -> PaymentMethod.CASH
        PaymentMethodResponse.CARD -> PaymentMethod.CARD
        PaymentMethodResponse.ACCOUNT_CREDIT -> PaymentMethod.ACCOUNT_CREDIT
        PaymentMethodResponse.VOUCHER -> PaymentMethod.VOUCHER
        PaymentMethodResponse.PAY_PAL -> PaymentMethod.PAY_PAL
        PaymentMethodResponse.INTERAC -> PaymentMethod.INTERAC
        PaymentMethodResponse.APPLE_PAY -> PaymentMethod.APPLE_PAY
    }

    public fun map(input: PaymentItemResponse): PaymentItem = PaymentItem(
        method = toPaymentMethod(input.g()),
        type = PaymentType.fromValue(input.h()),
        amount = input.d() ?: "",
        requiredAmount = input.j(),
        authorizedAmount = input.e(),
        balanceUntilTotal = input.b(),
        paymentTender = input.f(),
        details = input.c(),
        invalidItems = input.i(),
        shopperReference = input.k(),
    )
}
