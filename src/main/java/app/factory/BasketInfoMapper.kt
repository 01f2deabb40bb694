/*
 * Assembles the full basket view from its response by handing each nested section to one of eight
 * injected mappers. Refund details, items and adjustments default to empty lists when absent, but
 * discounts and the tip item stay null.
 */
package app.factory

import app.order.BasketInfo
import com.renvalio.ordersapi.data.remote.model.BasketInfoResponse

public class BasketInfoMapper(
    private val discountsMapper: DiscountsMapper,
    private val feesMapper: FeesMapper,
    private val basketInfoItemMapper: BasketInfoItemMapper,
    private val offerMapper: OfferMapper,
    private val tipItemMapper: TipItemMapper,
    private val basketSummaryMapper: BasketSummaryMapper,
    private val adjustmentMapper: AdjustmentMapper,
    private val refundDetailsMapper: RefundDetailsMapper,
) {
    /**
     * Offers and the basket summary are read without a null fallback, unlike the other lists. Fees
     * go straight to FeesMapper.
     */
    public fun map(input: BasketInfoResponse): BasketInfo = BasketInfo(
        currencyCode = input.c() ?: "",
        orderTotal = input.k(),
        discounts = input.d()?.let(discountsMapper::map),
        fees = feesMapper.map(input.e()),
        vatAmount = input.n(),
        totalRefunds = input.j(),
        refundDetails = input.i()?.map(refundDetailsMapper::map) ?: emptyList(),
        items = input.g()?.map(basketInfoItemMapper::map) ?: emptyList(),
        offers = input.h().map(offerMapper::map),
        tipItem = input.m()?.let { tipItemMapper.map(it) },
        isBasketWithUnavailableItems = input.f(),
        basketSummary = input.l().let { basketSummaryMapper.map(it) },
        adjustments = input.b()?.map(adjustmentMapper::map) ?: emptyList(),
    )
}
