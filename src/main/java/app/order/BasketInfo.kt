package app.order

/**
 * basket information
 * @param discounts basket level discounts
 * @param summary holds a breakdown of basket information
 * @param adjustments list of basket adjustments
 * @param items list of basket information items
 */
data class BasketInfo(
    val currencyCode: String,
    val subtotal: Double,
    val discounts: Discounts?,
    val fees: Fees,
    val total: Double,
    val refunds: Double,
    val refundDetails: List<RefundDetails>,
    val items: List<BasketInfoItem>,
    val offers: List<Offer>,
    val tips: TipItem?,
    val hasUnavailableItems: Boolean,
    val summary: BasketSummary,
    val adjustments: List<Adjustment>,
)
