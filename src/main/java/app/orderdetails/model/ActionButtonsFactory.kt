/*
 * Builds the optional row of action buttons on an order details screen from the order's current
 * status. createButtons chooses one of two cases: a cancelled status yields only a try-elsewhere
 * button; any other status yields up to two buttons, leave review then reorder, each kept only if
 * its check passes. The first resulting button becomes an icon button and the rest plain text
 * buttons. Each action is a lambda taking a Context that the UI runs on tap, handing navigation to
 * OrderActions and logging to ReorderTracker.
 */
package app.orderdetails.model

import android.content.Context
import app.location.ResolvedLocation
import app.order.Order
import app.order.OrderInformation
import app.order.ReviewInfo
import app.order.StatusInfo
import app.orders.actions.OrderActions
import gc0.OrdersStringIds
import app.orders.utils.OrderStatusUtils
import app.pie.resources.DrawableResources
import app.receipt.ui.ActionButtons
import order.analytics.ReorderTracker

class ActionButtonsFactory(
    private val navigator: OrderActions,
    private val orderStatusUtils: OrderStatusUtils,
    private val orderDetailsEventLogger: ReorderTracker
) {

    /**
     * Label and icon are resource ids, and a null icon means the button has no image.
     */
    private data class ButtonData(val label: Int, val action: (Context) -> Unit, val icon: Int?)

    private fun canReorder(orderStatus: StatusInfo, order: OrderInformation): Boolean {
        /**
         * Both conditions must hold: a final status alone is not enough if the order itself
         * forbids reordering.
         */
        return orderStatusUtils.isFinalStatus(orderStatus.status) && order.canReorder
    }

    private fun isTryElsewhereRequired(orderStatus: StatusInfo): Boolean {
        return orderStatusUtils.isCancelled(orderStatus.status)
    }

    private fun canLeaveReview(orderStatus: StatusInfo, reviewInfo: ReviewInfo): Boolean {
        // A review is offered only once the order is final, reviewable and not yet reviewed.
        return orderStatusUtils.isFinalStatus(orderStatus.status) && reviewInfo.canReview && !reviewInfo.isReviewed
    }

    private fun createReorderButton(originalOrder: Order, location: ResolvedLocation) = ButtonData(
        label = OrdersStringIds.orders_button_reorder,
        action = {
            orderDetailsEventLogger.trackReorder(originalOrder)
            navigator.openOrderTracking(it, originalOrder, location)
        },
        icon = null,
    )

    private fun createLeaveReviewButton(onReview: () -> Unit) = ButtonData(
        label = OrdersStringIds.orders_leave_review_button,
        action = { onReview() },
        icon = DrawableResources.ic_pie_restaurant_review,
    )

    private fun createTryElsewhereButton(location: ResolvedLocation) = ButtonData(
        label = OrdersStringIds.orders_try_elsewhere_button,
        action = { navigator.openLocation(it, location) },
        icon = null,
    )

    fun createButtons(
        order: Order,
        statusInfo: StatusInfo,
        onReview: () -> Unit,
        resolvedLocation: ResolvedLocation
    ): ActionButtons? {
        // A cancelled status takes precedence, so review and reorder are never offered alongside
        // try-elsewhere.
        val buttons = if (isTryElsewhereRequired(statusInfo)) {
            listOf(createTryElsewhereButton(location = resolvedLocation))
        } else {
            val leaveReviewButton = createLeaveReviewButton(onReview)
            val reorderButton = createReorderButton(order, resolvedLocation)

            // List order decides which button gets the icon slot: if both pass, review becomes the
            // IconButton with the review icon and reorder a TextButton; if only reorder passes, it
            // becomes an IconButton with a null icon.
            listOfNotNull(
                leaveReviewButton.takeIf { canLeaveReview(statusInfo, order.reviewInfo) },
                reorderButton.takeIf { canReorder(statusInfo, order.information) }
            )
        }.mapIndexed { index, data ->
            // The first button is shown with its icon, the others as plain text
            if (index == 0) {
                ActionButtons.Button.IconButton(text = data.label, action = data.action, icon = data.icon)
            } else {
                ActionButtons.Button.TextButton(text = data.label, action = data.action)
            }
        }

        // Returns null rather than an empty container when no button qualifies.
        return ActionButtons(buttons = buttons).takeUnless { buttons.isEmpty() }
    }
}
