/*
 * Assembles payment details from their response and hands totals, payment items, fees, taxes and
 * adjustments to five injected mappers.
 */
package app.factory

import app.order.PaymentInfo
import com.renvalio.ordersapi.data.remote.model.PaymentInfoResponse

public class PaymentInfoMapper(
    private val totalsMapper: TotalsMapper,
    private val paymentItemMapper: PaymentItemMapper,
    private val feesMapper: FeesMapper,
    private val taxItemMapper: TaxItemMapper,
    private val paymentAdjustmentMapper: PaymentAdjustmentMapper,
) {

    /**
     * Payment items default to an empty list, but a null adjustment list stays null. Taxes come
     * from a single TaxItemMapper call, not a mapped list.
     */
    public fun map(input: PaymentInfoResponse): PaymentInfo = PaymentInfo(
        paidAt = input.e() ?: "",
        currencyCode = input.c() ?: "",
        totals = totalsMapper.map(input.h()),
        paymentItems = input.f()?.map(paymentItemMapper::map) ?: emptyList(),
        fees = feesMapper.map(input.d()),
        taxes = taxItemMapper.map(input.g()),
        adjustment = input.b()?.map(paymentAdjustmentMapper::map),
    )
}
