/*
 * Turns a basket's unavailable items and refunds into an out-of-stock UI model, or returns null
 * when nothing is unavailable. createBasketUiModel is the only public entry. It maps each
 * unavailable item through the injected menu item factory and each refund detail through
 * createRefundUiModel, then formats the refunds total with formatAmount, which both amount paths
 * share.
 */
package app.orderdetails.model

import app.format.PriceFormatter
import app.order.BasketInfo
import app.order.BasketSummary
import app.order.ChargeType
import app.order.RefundDetails
import app.receipt.ui.BasketUiModel.OutOfStockUiModel
import app.receipt.ui.BasketUiModel.OutOfStockUiModel.RefundUiModel
import app.receipt.ui.BasketUiModel.OutOfStockUiModel.RefundUiModel.RefundType
import app.receipt.ui.MenuItemUiModel
import kotlinx.collections.immutable.toImmutableList

class BasketUiModelFactory(
    private val moneyFormatter: PriceFormatter,
    private val menuItemUiModelFactory: MenuItemUiModelFactory,
) {
    /**
     * A zero amount gives an empty string instead of a formatted zero, so a zero refund line or
     * total shows no amount. Any other value, including a negative one, goes to the formatter with
     * the flag set to true.
     */
    private fun formatAmount(amount: Double): String =
        if (amount == 0.0) "" else moneyFormatter.formatWithSymbol(amount, true)

    private fun createRefundUiModel(refundDetails: RefundDetails): RefundUiModel =
        RefundUiModel(
            type = mapRefundType(refundDetails.type),
            amount = formatAmount(refundDetails.amount),
        )

    private fun mapRefundType(type: ChargeType): RefundType =
        when (type) {
            ChargeType.SERVICE_CHARGE -> RefundType.SERVICE_CHARGE
            ChargeType.UNKNOWN -> RefundType.UNKNOWN
        }

    private fun createMenuItems(summary: BasketSummary): List<MenuItemUiModel> =
        summary.unavailableItems.map(menuItemUiModelFactory::mapItem)

    fun createBasketUiModel(basketInfo: BasketInfo): OutOfStockUiModel? {
        if (!basketInfo.hasUnavailableItems) return null

        val outOfStockItems = createMenuItems(basketInfo.summary).toImmutableList()
        val refundDetails = basketInfo.refundDetails
            .map(::createRefundUiModel)
            .toImmutableList()
        val totalRefunded = basketInfo.refunds.let(::formatAmount)

        return OutOfStockUiModel(
            outOfStockItems = outOfStockItems,
            refundDetails = refundDetails,
            totalRefunded = totalRefunded,
        )
    }
}
