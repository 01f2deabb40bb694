/*
 * Builds the configs for an order's status progress bar, along with the position of the current
 * status. invoke checks whether the history contains a pre-order status, since that changes which
 * statuses are hidden. extractHistory then removes hidden and duplicate statuses and captures the
 * awaiting-payment and processing items. buildHistoryConfigs turns each kept item into a config:
 * the last item is active and every earlier item is completed, with nested reasons and a pre-order
 * subtitle attached where they apply, and the driver-reassign callback is fired. Upcoming statuses
 * are appended after that, greyed out.
 */
package com.renvalio.orders.ui.orderdetails.binders

import android.content.res.Resources
import com.renvalio.experiment.fullstack.OrdersAwaitingConfirmationOrderStatusFeature
import com.renvalio.orders.R
import com.renvalio.orders.ui.orderdetails.orderstatusbar.model.NestedStatusReasonConfig
import com.renvalio.orders.ui.orderdetails.orderstatusbar.model.OrderStatusBarConfig
import com.renvalio.orders.ui.orderdetails.orderstatusbar.model.StatusBarConfig
import com.renvalio.orders.utils.OrderStatusUtils
import com.renvalio.ordersapi.model.NestedStatusReason
import app.order.Order
import com.renvalio.ordersapi.model.OrderStatus
import app.order.StatusHistoryItem
import app.order.StatusUpcomingItem
import com.renvalio.utilities.formatting.OrdersDateTimeResolver
import com.renvalio.utilities.time.Dates
import javax.inject.Inject

class GetOrderStatusUseCase @Inject constructor() {

    /**
     * Returns the configs in display order, history first and upcoming after. The second value is
     * the index of the last kept history item, or 0 when the history is empty.
     */
    operator fun invoke(
        order: Order,
        orderStatusFeature: OrdersAwaitingConfirmationOrderStatusFeature,
        reorderEnabled: Boolean,
        dateResolver: OrdersDateTimeResolver,
        resources: Resources,
        driverReassignCallback: (Boolean) -> Unit,
    ): Pair<List<OrderStatusBarConfig>, Int> {

        val statusConfigRemapped = mutableListOf<OrderStatusBarConfig>()
        val isOrderForPreOrder = hasPreorderStatus(order.statusInfo.history)
        // The null seeds mean the awaiting-payment and processing items come only from the history
        // itself.
        val (history, pendingProcessingHistoryItem, processingHistoryItem) = extractHistory(
            order,
            null,
            null,
            isOrderForPreOrder
        )
        val upcoming = filterUpcoming(order)

        // map history
        val historyStatusIndex = buildHistoryConfigs(
            history,
            orderStatusFeature,
            pendingProcessingHistoryItem,
            processingHistoryItem,
            reorderEnabled,
            driverReassignCallback,
            0,
            order,
            dateResolver,
            resources,
            statusConfigRemapped,
        )

        // map upcoming states
        addUpcomingConfigs(upcoming, OrderStatusConfigFactory().status, statusConfigRemapped)

        return Pair(statusConfigRemapped, historyStatusIndex)
    }

    /**
     * Awaiting-payment and processing items are captured before the ignore check, so they are
     * found even when their statuses are hidden from the bar. If a status appears more than once,
     * the later item wins.
     */
    private fun extractHistory(
        order: Order,
        awaitingPaymentItem: StatusHistoryItem?,
        processingItem: StatusHistoryItem?,
        hasPreorderStatus: Boolean,
    ): Triple<List<StatusHistoryItem>, StatusHistoryItem?, StatusHistoryItem?> {
        var finalAwaitingPaymentItem = awaitingPaymentItem
        var finalProcessingItem = processingItem

        val historyRemapped = mutableListOf<StatusHistoryItem>()
        for (item in order.statusInfo.history) {
            when (item.status) {
                OrderStatus.AWAITING_PAYMENT.value -> finalAwaitingPaymentItem = item
                OrderStatus.PROCESSING.value -> {
                    finalProcessingItem = item
                }
            }
            if (isIgnoredStatus(hasPreorderStatus, item)) {
                continue
            }
            historyRemapped.add(item)
        }

        // filter duplicate item from list
        val uniqueSet = mutableSetOf<String?>()
        // Set.add returns false for a status already seen, so only the first item of each status
        // is kept; for example, statuses A, B, A become A, B.
        return Triple(
            historyRemapped.filter { uniqueSet.add(it.status) },
            finalAwaitingPaymentItem,
            finalProcessingItem
        )
    }

    /**
     * Upcoming items always use the non-pre-order ignore rule, and only the first item of each
     * status is kept.
     */
    private fun filterUpcoming(order: Order) = order.statusInfo.upcoming
        .filter {
            !StatusBarConfig.isStatusIgnored(OrderStatus.fromValue(it.status))
        }.distinctBy { it.status }

    /**
     * Called once per history item, so every lookup builds a new factory and a new map.
     */
    private fun createStatusConfigMap(): Map<OrderStatus, OrderStatusBarConfig> {
        val configs = OrderStatusConfigFactory()
        val orderStatus = HashMap(configs.status)

        // processing status is shown without icons
        val orderStatusBarConfig = OrderStatusBarConfig(
            status = OrderStatus.PROCESSING,
            leftIcon = -1,
            rightIcon = -1
        )
        // Only the history map overrides PROCESSING to show no icons; the upcoming map keeps the
        // factory's own entry.
        orderStatus[OrderStatus.PROCESSING] = orderStatusBarConfig
        return orderStatus
    }

    private fun buildHistoryConfigs(
        history: List<StatusHistoryItem>,
        orderStatusFeature: OrdersAwaitingConfirmationOrderStatusFeature,
        pendingProcessingHistoryItem: StatusHistoryItem?,
        processingHistoryItem: StatusHistoryItem?,
        reorderEnabled: Boolean,
        onDriverReassignErrorMessage: (Boolean) -> Unit,
        currentStatusIndex: Int,
        order: Order,
        dateTimeResolver: OrdersDateTimeResolver,
        resources: Resources,
        statusConfigRemapped: MutableList<OrderStatusBarConfig>
    ): Int {
        var activeStatusIndex = currentStatusIndex
        for ((i, item) in history.withIndex()) {
            // Statuses with no config are skipped, but the index i still advances past them.
            val config =
                createStatusConfigMap()[OrderStatus.fromValue(item.status)] ?: continue

            // When the feature is on, the awaiting-payment config takes its nested reason from the
            // processing item's reason, not from its own.
            if (isAwaitingConfirmationEnabled(
                    orderStatusFeature,
                    item,
                    pendingProcessingHistoryItem,
                    processingHistoryItem
                )
            ) {
                val statusConfig = OrderStatusConfigFactory().nestedStatuses[
                        NestedStatusReason.fromValue(processingHistoryItem?.reason)]
                statusConfig?.let { config.nestedStatusReasonConfig = it }
            }

            // check flag if enabled to apply reorder flow
            val reassignedToAnotherDriver = isReassignedWithFlag(item.reason, reorderEnabled)
            // Any non-empty reason is applied, except on DRIVER_ASSIGNED, where it is applied only
            // for a driver-assignment-changed reason with reorder enabled. A reason applied here
            // replaces one set just above.
            if (hasReason(item)) {
                if (item.status == OrderStatus.DRIVER_ASSIGNED.value) {
                    if (reassignedToAnotherDriver && reorderEnabled) {
                        applyNestedStatusReason(item, config)
                    }
                } else {
                    applyNestedStatusReason(item, config)
                }
            }
            config.greyedOut = false
            // Only the final history item becomes active and fires the reassign callback, so the
            // callback runs at most once per call.
            val isLaststatus: Boolean = item == history.last()

            if (isLaststatus) {
                notifyDriverReassign(item, onDriverReassignErrorMessage)
                config.active = true
                config.completed = false
                // store current status position
                activeStatusIndex = i
            } else {
                config.active = false
                config.completed = true
            }
            // Marks only the config built from history index 0.
            config.firstNode = i == 0

            setPreOrderSubTitle(config, order, dateTimeResolver, resources)
            statusConfigRemapped.add(config)
        }
        return activeStatusIndex
    }

    /**
     * Reasons that have no nested config leave the config unchanged.
     */
    private fun applyNestedStatusReason(
        item: StatusHistoryItem,
        config: OrderStatusBarConfig
    ) {
        val nestedStatusConfig = OrderStatusConfigFactory().nestedStatuses[
                NestedStatusReason.fromValue(item.reason)]
        nestedStatusConfig?.let { config.nestedStatusReasonConfig = it }
    }

    /**
     * When it runs, it invokes the callback exactly once: with true for DRIVER_ASSIGNED carrying a
     * driver-assignment-changed reason, and with false otherwise. Unlike the nested-reason check,
     * it ignores reorderEnabled.
     */
    private fun notifyDriverReassign(
        item: StatusHistoryItem,
        showReassignMessage: (Boolean) -> Unit
    ) {
        if (item.status == OrderStatus.DRIVER_ASSIGNED.value &&
            isDriverAssignmentChanged(item.reason)
        ) {
            showReassignMessage.invoke(true)
        } else {
            showReassignMessage.invoke(false)
        }
    }

    /**
     * A null reason gives false.
     */
    private fun isDriverAssignmentChanged(reason: String?) = reason?.let { mutableReason ->
        mutableReason == NestedStatusReason.DRIVER_ASSIGNMENT_CHANGED.value
    } ?: false

    private fun isReassignedWithFlag(reason: String?, reorderEnabled: Boolean) =
        reason?.let { mutableReason ->
            mutableReason == NestedStatusReason.DRIVER_ASSIGNMENT_CHANGED.value
                    && reorderEnabled
        } ?: false

    /**
     * Pre-order orders use a separate list of hidden statuses.
     */
    private fun isIgnoredStatus(
        isOrderForPreOrder: Boolean,
        item: StatusHistoryItem,
    ) =
        if (isOrderForPreOrder) {
            StatusBarConfig.isStatusIgnoredForPreOrders(OrderStatus.fromValue(item.status))
        } else {
            StatusBarConfig.isStatusIgnored(OrderStatus.fromValue(item.status))
        }

    /**
     * Upcoming configs come straight from the factory map and are set as not completed, greyed out
     * and inactive. Statuses with no config are skipped.
     */
    private fun addUpcomingConfigs(
        upcoming: List<StatusUpcomingItem>,
        status: Map<OrderStatus, OrderStatusBarConfig>,
        statusConfigRemapped: MutableList<OrderStatusBarConfig>
    ) {
        for (item in upcoming) {
            val config = status[
                    OrderStatus.fromValue(item.status)] ?: continue
            config.completed = false
            config.greyedOut = true
            config.active = false
            statusConfigRemapped.add(config)
        }
    }

    /**
     * All four conditions must hold; a missing pending or processing item disables the nested
     * reason.
     */
    private fun isAwaitingConfirmationEnabled(
        orderStatusFeature: OrdersAwaitingConfirmationOrderStatusFeature,
        item: StatusHistoryItem,
        pendingProcessingHistoryItem: StatusHistoryItem?,
        processingHistoryItem: StatusHistoryItem?,
    ) = orderStatusFeature.isFeatureEnabled
            && item.status == OrderStatus.AWAITING_PAYMENT.value
            && pendingProcessingHistoryItem != null
            && processingHistoryItem != null
            && item.status == OrderStatus.AWAITING_PAYMENT.value

    /**
     * A single pre-order status anywhere in the history switches the whole history to the
     * pre-order ignore rules.
     */
    private fun hasPreorderStatus(history: List<StatusHistoryItem>) =
        history.any { OrderStatusUtils.isPreOrder(it.status) }

    /**
     * Adds a subtitle only to pre-order configs, and only when the order has a non-empty expected
     * pre-order notification time.
     */
    private fun setPreOrderSubTitle(
        config: OrderStatusBarConfig,
        order: Order,
        dateTimeResolver: OrdersDateTimeResolver,
        resources: Resources
    ) {
        if (OrderStatusUtils.isPreOrder(config.status.value)) {
            val expectedPreOrderTime: CharSequence? = order.statusInfo.expectPreorderNotificationAt

            if (expectedPreOrderTime.isNullOrEmpty().not()) {

                // The stored date string is parsed into an epoch value and formatted without
                // seconds in the restaurant's time zone, then placed into the pending-message
                // string resource.
                val preOrderScheduledAt = dateTimeResolver.getFormattedTimeStringWithoutSecondsForEpoch(
                    Dates.parseStringDate(order.statusInfo.expectPreorderNotificationAt),
                    order.restaurantInfo.timeZone
                )
                val preOrderSubTitle = resources.getString(
                    R.string.orders_label_order_status_preorder_pending_message,
                    preOrderScheduledAt,
                )
                config.subTitlePreOrder = preOrderSubTitle
            }
        }
    }

    /**
     * A null or empty reason counts as no reason.
     */
    private fun hasReason(item: StatusHistoryItem) =
        !item.reason.isNullOrEmpty()
}
