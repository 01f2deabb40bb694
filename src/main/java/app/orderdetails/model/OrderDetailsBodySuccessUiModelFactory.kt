/*
 * Assembles the success body of the order details screen by asking six section factories for their
 * parts. make picks the status and resolves the order's location once. It then hands that one
 * result to the actions, overview and detailed sections, so all three work from the same value.
 */
package app.orderdetails.model

import app.order.Order
import app.order.StatusInfo
import app.orders.tracking.GetResolvedLocationUseCase
import app.receipt.ui.OrderDetailsBodySuccessUiModel

class OrderDetailsBodySuccessUiModelFactory(
    private val orderReviewUiModelFactory: OrderReviewMapper,
    private val orderAddressUiModelFactory: OrderDetailsSectionFactory,
    private val postOrderActionsUiModelFactory: ActionButtonsFactory,
    private val receiptOverviewUiModelFactory: OrderDetailsUiMapper,
    private val receiptDetailedUiModelFactory: OrderSummaryMapper,
    private val helpCenterUiModelFactory: OrderHelpCardFactory,
    private val getResolvedLocationUseCase: GetResolvedLocationUseCase,
) {
    suspend fun make(
        order: Order,
        statusInfo: StatusInfo?,
        onReview: () -> Unit,
        openReceipt: () -> Unit,
    ): OrderDetailsBodySuccessUiModel {
        // A status passed by the caller wins over the one stored on the order, and null falls back
        // to order.statusInfo. The chosen value feeds both the delivery section and the action
        // buttons.
        val status = statusInfo ?: order.statusInfo
        val resolved = getResolvedLocationUseCase(order)
        return OrderDetailsBodySuccessUiModel(
            receiptReview = orderReviewUiModelFactory.mapReview(order),
            deliveryDetails = orderAddressUiModelFactory.createOrderDetailsSection(order, status),
            receiptActions = postOrderActionsUiModelFactory.createButtons(
                order,
                status,
                onReview,
                resolved,
            ),
            receiptOverview = receiptOverviewUiModelFactory.createOrderDetails(order, openReceipt, resolved),
            receiptDetailed = receiptDetailedUiModelFactory.buildOrderDetails(order, resolved),
            needHelpCard = helpCenterUiModelFactory.buildHelpCard(order),
        )
    }
}
