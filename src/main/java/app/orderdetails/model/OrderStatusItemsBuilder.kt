/*
 * Turns an order's status history and upcoming statuses into the ordered list of timeline rows
 * shown for the order. buildItems is the only entry point. When both lists are empty it returns a
 * single row. Otherwise it fills one mutable list in this order: history rows, then upcoming rows,
 * then pickup or delivery end rows, then driver rows for untrackable deliveries. The helpers edit
 * that list in place, and some insert at fixed positions, so their call order matters. statusTitle
 * and statusSubtitle map a status to string ids, and pickOnePerGroup finally collapses rows that
 * share a title, keeping the row for the current status.
 */
package app.orderdetails.model

import app.format.DateFormatter
import app.order.Order
import app.order.Route
import app.order.StatusHistoryItem
import app.order.StatusInfo
import app.order.StatusUpcomingItem
import app.receipt.ui.OrderStatusItem
import gc0.OrdersStringIds
import com.renvalio.ordersapi.model.OrderStatus
import com.renvalio.ordersapi.model.NestedStatusReason as OrderStatusReason
import datetime.DayOfWeekUtil
import variants.VariantStringPicker
import pooling.PooledOrderUiFeature

/**
 * Keeps no state between calls: each buildItems call uses a fresh list, and the feature flag and
 * variant picker are queried each time a row needs them.
 */
class OrderStatusItemsBuilder(
    private val pooledOrderUiFeature: PooledOrderUiFeature,
    private val variantStringPicker: VariantStringPicker,
    private val ordersDateTimeResolver: DateFormatter,
) {
    fun buildItems(
        order: Order,
        statusInfo: StatusInfo,
        route: Route?,
        findOutMoreAction: () -> Unit,
    ): List<OrderStatusItem> {
        // This is the order's current status. History and upcoming entries are mapped with
        // fromValue separately, so each row's status may differ from it.
        val status = OrderStatus.fromValue(statusInfo.status)
        val statusReason = OrderStatusReason.fromValue(statusInfo.statusReason)
        val isTrackable = order.restaurantInfo.fulfillment.settings.isTrackable
        val isDelivery = order.information.isDelivery
        val isGrocery = order.restaurantInfo.isGrocery
        // Together these two flags pick the single-row shortcuts below; if either list is
        // non-empty, the full merge always runs.
        val isTrackingItemsEmpty = statusInfo.history.isEmpty()
        val isStatusItemsEmpty = statusInfo.upcoming.isEmpty()
        val historyItemList = mutableListOf<OrderStatusItem>()

        // Build preOrderNote for pending pre-orders
        val preOrderNote =
            if (status == OrderStatus.PRE_ORDER_PENDING && !statusInfo.expectPreorderNotificationAt.isNullOrEmpty()) {
                // The note is the expected notification time formatted in the restaurant's time
                // zone. It is later attached only to the PRE_ORDER_PENDING history row and stays
                // null for any other status or a null or empty timestamp.
                ordersDateTimeResolver.formatTime(
                    DayOfWeekUtil.parseDate(statusInfo.expectPreorderNotificationAt),
                    order.restaurantInfo.timeZone,
                )
            } else {
                null
            }

        // Special case: Completed order that was tracked without any info
        if (status == OrderStatus.COMPLETED && isTrackingItemsEmpty && isStatusItemsEmpty) {
            // The title depends only on delivery versus pickup; for grocery orders statusSubtitle
            // returns null here, otherwise the completed-order string.
            val statusTitle = if (isDelivery) {
                OrdersStringIds.orders_delivery_status_delivered_title
            } else {
                OrdersStringIds.orders_delivery_status_order_collected_title
            }
            return listOf(
                OrderStatusItem(
                    status = status,
                    title = statusTitle,
                    subtitle = statusSubtitle(status, isDelivery, isGrocery),
                    isActive = true
                )
            )
        }

        // Special case: Order with no items
        if (isTrackingItemsEmpty && isStatusItemsEmpty) {
            // Reached for every other status with both lists empty, including statuses statusTitle
            // has no title for, such as DUE_DATE_DELAYED, so a row is always returned. The status
            // reason only changes the subtitle when the status is ASSIGNING_DRIVER.
            val statusTitle = OrdersStringIds.orders_delivery_status_order_created_title

            return listOf(
                OrderStatusItem(
                    status = status,
                    title = statusTitle,
                    subtitle = statusSubtitle(status, isDelivery, isGrocery, statusReason = statusReason),
                    isActive = true
                )
            )
        }
        // Regular items added to the list
        addTrackingItems(
            items = statusInfo.history,
            preOrderNote = preOrderNote,
            list = historyItemList,
            status = status,
            statusReason = statusReason,
            isDelivery = isDelivery,
            isGrocery = isGrocery,
            route = route,
            findOutMoreAction = findOutMoreAction,
        )
        // Upcoming rows follow the history rows and are never active; one whose title matches an
        // inactive history row replaces that row in place.
        addStatusItems(statusInfo.upcoming, historyItemList, isDelivery, isGrocery)
        // Pickup orders always get ready or collected rows; delivery orders get an end row only
        // once the status is ASSUMED_COMPLETED or COMPLETED.
        if (!isDelivery) {
            addOrderReadyItem(status, isGrocery, historyItemList)
        } else {
            addCompletedItem(status, historyItemList, isGrocery)
        }
        // Goes to driver flow only if:
        //   - it is delivery
        //   - it is not trackable
        if (isDelivery && !isTrackable) {
            // These rows are inserted at positions 1 and 2, so this must run after all the appends
            // above for them to land right after the first row.
            addDeliveryStatusItems(status, statusInfo, findOutMoreAction, historyItemList, isGrocery)
        }

        if (status == OrderStatus.DUE_DATE_DELAYED) {
            // Runs before title grouping and rewrites the subtitle of the first active row; with
            // DUE_DATE_DELAYED, addTrackingItems marks rows matching the last real history status
            // as active.
            markDelayedTime(historyItemList, isDelivery)
        }
        // Example: delivery history ending in DELIVERED with current status COMPLETED leaves an
        // inactive DELIVERED row and an appended active COMPLETED row, both with the delivered
        // title. Only the COMPLETED row survives, at the DELIVERED row's position.
        return pickOnePerGroup(historyItemList, status)
    }

    /**
     * Filters the given list of `OrderStatusItem`s so that only one item is kept for each group of items that have the same `title`.
     * If there are multiple items with the same `title` in the group, then the one with the `status` that matches the `currentStatus` parameter is picked.
     * If no such item is found, then the first item in the group is picked.
     * If the group contains only one item, then that item is picked by default.
     */
    private fun pickOnePerGroup(
        list: List<OrderStatusItem>,
        currentStatus: OrderStatus,
    ): List<OrderStatusItem> {
        // groupBy keeps keys in first-seen order, so each kept row takes the position of the first
        // row with its title. Groups are never empty, so the fallback always yields a row.
        return list.groupBy { it.title }
            .values.mapNotNull { group ->
                group.firstOrNull { it.status == currentStatus } ?: group.firstOrNull()
            }
    }

    /**
     * Used only for ASSIGNING_DRIVER. A delayed driver assignment is checked before the grocery
     * flag, so grocery orders get a subtitle only in that case.
     */
    private fun driverAssignmentSubtitle(statusReason: OrderStatusReason, isGrocery: Boolean): Int? {
        return if (statusReason == OrderStatusReason.DRIVER_ASSIGNMENT_DELAYED) {
            OrdersStringIds.orders_delivery_status_processing_subtitle_delivery_time_changed
        } else if (!isGrocery) {
            OrdersStringIds.orders_delivery_status_order_created_subtitle_accepted_order
        } else {
            null
        }
    }

    private fun createMoreDetailsAction(
        status: OrderStatus,
        route: Route?,
        findOutMoreAction: () -> Unit,
    ): OrderStatusItem.Action? {
        // Needs all three conditions. Any other row, including ON_ITS_WAY on a route that is not
        // pooled or with the feature off, gets no action.
        return if (status == OrderStatus.ON_ITS_WAY && route?.isPooledOrder == true && pooledOrderUiFeature.isEnabled()) {
            OrderStatusItem.Action(
                title = OrdersStringIds.orders_delivery_status_action_more_details,
                action = findOutMoreAction,
            )
        } else {
            null
        }
    }

    private fun pooledRouteSubtitle(route: Route?): Int? {
        // The ?. comparison is true only for a non-null route, so route is smart-cast to non-null
        // inside this branch.
        return if (route?.isPooledOrder == true && pooledOrderUiFeature.isEnabled()) {
            // Two or more route events select the another-order string; one or none select the
            // your-order string.
            if (route.orderRouteEvents.size > 1) {
                OrdersStringIds.orders_delivery_status_delivering_pooled_order_another_order_subtitle
            } else {
                OrdersStringIds.orders_delivery_status_delivering_pooled_order_your_order_subtitle
            }
        } else {
            null
        }
    }

    /**
     * With the defaults, ON_ITS_WAY gets a null subtitle and ASSIGNING_DRIVER gets the non-delayed
     * result. A null return means the row shows no subtitle.
     */
    private fun statusSubtitle(
        status: OrderStatus,
        isDelivery: Boolean,
        isGrocery: Boolean,
        route: Route? = null,
        statusReason: OrderStatusReason = OrderStatusReason.UNKNOWN,
    ): Int? {
        return when (status) {
            OrderStatus.AWAITING_PAYMENT,
            OrderStatus.PROCESSING -> OrdersStringIds.orders_delivery_status_order_created_subtitle_accepted_order

            OrderStatus.PRE_ORDER_PENDING -> {
                if (isGrocery) {
                    OrdersStringIds.orders_delivery_status_order_created_subtitle_not_accepted_store_order
                } else {
                    OrdersStringIds.orders_delivery_status_order_created_subtitle_not_accepted_restaurant_order
                }
            }

            OrderStatus.UNKNOWN, OrderStatus.ACCEPTED, OrderStatus.DUE_DATE_CHANGED ->
                if (!isGrocery) {
                    OrdersStringIds.orders_delivery_status_order_created_subtitle_accepted_order
                } else {
                    null
                }

            OrderStatus.ASSIGNING_DRIVER -> driverAssignmentSubtitle(statusReason, isGrocery)
            OrderStatus.DRIVER_AT_RESTAURANT -> {
                if (isGrocery) {
                    OrdersStringIds.orders_delivery_status_driver_at_store_subtitle
                } else {
                    OrdersStringIds.orders_delivery_status_driver_at_restaurant_subtitle
                }
            }

            OrderStatus.ON_ITS_WAY -> pooledRouteSubtitle(route)
            OrderStatus.DRIVER_AT_CUSTOMER -> OrdersStringIds.orders_delivery_status_delivering_subtitle_driver_nearby
            OrderStatus.ASSUMED_COMPLETED -> {
                if (!isDelivery && !isGrocery) {
                    OrdersStringIds.orders_delivery_status_completed_order
                } else {
                    null
                }
            }

            OrderStatus.COMPLETED,
            OrderStatus.DELIVERED,
            OrderStatus.ORDER_READY -> {
                if (isGrocery) {
                    null
                } else {
                    OrdersStringIds.orders_delivery_status_completed_order
                }
            }

            else -> null
        }
    }

    /**
     * A null title makes every caller skip the status. Several statuses share a title, which is
     * why rows are merged by title: for a non-grocery order, AWAITING_PAYMENT, PROCESSING,
     * ACCEPTED and DUE_DATE_CHANGED all use the order-created title.
     */
    private fun statusTitle(
        status: OrderStatus,
        isDelivery: Boolean,
        isGrocery: Boolean,
    ): Int? {
        return when (status) {
            OrderStatus.AWAITING_PAYMENT,
            OrderStatus.PRE_ORDER_PENDING,
            OrderStatus.PROCESSING,
            OrderStatus.UNKNOWN -> OrdersStringIds.orders_delivery_status_order_created_title

            OrderStatus.ACCEPTED,
            OrderStatus.ASSIGNING_DRIVER,
            OrderStatus.DUE_DATE_CHANGED -> if (isGrocery) {
                OrdersStringIds.orders_delivery_status_processing_title_trackable_order
            } else {
                OrdersStringIds.orders_delivery_status_order_created_title
            }

            OrderStatus.DRIVER_ASSIGNED,
            OrderStatus.DRIVER_AT_RESTAURANT -> OrdersStringIds.orders_delivery_status_processing_title_trackable_order

            OrderStatus.ON_ITS_WAY,
            OrderStatus.DRIVER_AT_CUSTOMER -> OrdersStringIds.orders_delivery_status_delivering_title

            // For pickup this is the same ready-to-collect title ORDER_READY uses, so those two
            // rows fall into one title group.
            OrderStatus.ASSUMED_COMPLETED -> if (isDelivery) {
                if (isGrocery) {
                    OrdersStringIds.orders_delivery_status_completed_groceries
                } else {
                    OrdersStringIds.orders_delivery_status_completed_order
                }
            } else {
                OrdersStringIds.orders_delivery_status_ready_to_collection_title
            }

            OrderStatus.COMPLETED -> if (isDelivery) {
                OrdersStringIds.orders_delivery_status_delivered_title
            } else {
                OrdersStringIds.orders_delivery_status_order_collected_title
            }

            OrderStatus.DELIVERED -> OrdersStringIds.orders_delivery_status_delivered_title
            OrderStatus.ORDER_READY -> OrdersStringIds.orders_delivery_status_ready_to_collection_title
            else -> null
        }
    }

    private fun addTrackingItems(
        items: List<StatusHistoryItem>,
        preOrderNote: String?,
        list: MutableList<OrderStatusItem>,
        status: OrderStatus,
        statusReason: OrderStatusReason,
        isDelivery: Boolean,
        isGrocery: Boolean,
        route: Route?,
        findOutMoreAction: () -> Unit,
    ) {
        // Removing DUE_DATE_DELAYED first means last() below refers to the latest real status;
        // that status has no title anyway, and the delay is shown by markDelayedTime instead.
        val inputStatuses = items.map { OrderStatus.fromValue(it.status) }.filter {
            it != OrderStatus.DUE_DATE_DELAYED
        }
        inputStatuses.forEach { inputStatus ->
            val isActive =
                if (status == OrderStatus.DUE_DATE_DELAYED) { // when DUE_DATE_DELAYED, mark last status in history as active
                    // Compared by value, so every entry equal to the last status is active; for
                    // example, history [PROCESSING, ACCEPTED, DUE_DATE_DELAYED] marks ACCEPTED
                    // active. last() is reached only inside forEach, so the list is never empty
                    // here.
                    inputStatus == inputStatuses.last()
                } else {
                    inputStatus == status
                }
            // Only active rows get a subtitle, only the PRE_ORDER_PENDING row carries the note,
            // and a status with no title produces no row.
            val newItem = statusTitle(inputStatus, isDelivery, isGrocery)?.let { statusTitle ->
                OrderStatusItem(
                    status = inputStatus,
                    title = statusTitle,
                    subtitle = if (isActive) statusSubtitle(
                        status = inputStatus,
                        isDelivery = isDelivery,
                        isGrocery = isGrocery,
                        route = route,
                        statusReason = statusReason,
                    ) else null,
                    preOrderNote = if (inputStatus == OrderStatus.PRE_ORDER_PENDING) {
                        preOrderNote
                    } else {
                        null
                    },
                    isActive = isActive,
                    action = createMoreDetailsAction(
                        status = inputStatus,
                        route = route,
                        findOutMoreAction = findOutMoreAction,
                    ),
                )
            }
            if (newItem != null) {
                val existingItem =
                    list.find { it.title == newItem.title } // Check if item already exists

                // Example for a non-grocery order with history [PROCESSING, ACCEPTED]: with
                // current ACCEPTED, the inactive PROCESSING row is replaced by the active ACCEPTED
                // row under their shared title; with current PROCESSING, the active PROCESSING row
                // is kept.
                if (existingItem != null) {
                    if (existingItem != newItem && !existingItem.isActive) { // Only update if different, and not active
                        list[list.indexOf(existingItem)] = newItem
                    }
                } else {
                    list.add(newItem)
                }
            }
        }
    }

    private fun addStatusItems(
        items: List<StatusUpcomingItem>,
        list: MutableList<OrderStatusItem>,
        isDelivery: Boolean,
        isGrocery: Boolean,
    ) {
        // Upcoming rows carry no subtitle, note or action and follow the same replace-if-inactive
        // rule as history rows.
        items.map { OrderStatus.fromValue(it.status) }.forEach { inputStatus ->
            val newItem = statusTitle(inputStatus, isDelivery, isGrocery)?.let { statusTitle ->
                OrderStatusItem(status = inputStatus, title = statusTitle, isActive = false)
            }
            if (newItem != null) {
                val existingItem =
                    list.find { it.title == newItem.title } // Check if item already exists

                if (existingItem != null) {
                    if (existingItem != newItem && !existingItem.isActive) { // Only update if different, and not active
                        list[list.indexOf(existingItem)] = newItem
                    }
                } else {
                    list.add(newItem)
                }
            }
        }
    }

    /**
     * Builds items around ready status and takeaway completed order ready to be collected
     */
    private fun addOrderReadyItem(
        status: OrderStatus,
        isGrocery: Boolean,
        list: MutableList<OrderStatusItem>,
    ) {
        // For non-final statuses at most one ORDER_READY row is added. It is active, and has a
        // subtitle, only when the order is currently ORDER_READY.
        if (!isFinalStatus(status)) {
            val existingItem = list.find { it.status == OrderStatus.ORDER_READY }
            if (existingItem == null) {
                val title =
                    statusTitle(OrderStatus.ORDER_READY, isDelivery = false, isGrocery = isGrocery)
                if (title != null) {
                    val isActive = status == OrderStatus.ORDER_READY
                    val subtitle = if (isActive) {
                        statusSubtitle(
                            status = OrderStatus.ORDER_READY,
                            isDelivery = false,
                            isGrocery = isGrocery
                        )
                    } else {
                        null
                    }
                    list.add(
                        OrderStatusItem(
                            status = OrderStatus.ORDER_READY,
                            title = title,
                            subtitle = subtitle,
                            isActive = isActive,
                        )
                    )
                }
            }
        } else {
            // For final statuses the current status is appended as active with pickup titles:
            // COMPLETED gets the collected title and ASSUMED_COMPLETED the ready-to-collect title.
            val title = statusTitle(status, isDelivery = false, isGrocery = isGrocery)
            if (title != null) {
                val subtitle = statusSubtitle(status, isDelivery = false, isGrocery = isGrocery)
                list.add(
                    OrderStatusItem(
                        status = status,
                        title = title,
                        subtitle = subtitle,
                        isActive = true,
                    )
                )
            }
        }

        // if complete, exclude ORDER_READY or ASSUMED_COMPLETED [if present]
        list.removeIf {
            (status == OrderStatus.COMPLETED) && (it.status == OrderStatus.ORDER_READY || it.status == OrderStatus.ASSUMED_COMPLETED)
        }

        // After the non-final branch an ORDER_READY row is always present, so any COMPLETED row
        // from upcoming is dropped. For COMPLETED, the removal above has already cleared these
        // rows, so its own row stays.
        val completed = list.firstOrNull {
            it.status == OrderStatus.ORDER_READY || it.status == OrderStatus.ASSUMED_COMPLETED
        }
        // if ready or assumed completed, remove COMPLETED
        completed?.let { list.removeIf { it.status == OrderStatus.COMPLETED } }
    }

    /**
     * Builds delivery items for Assumed Completed and Completed statuses
     */
    private fun addCompletedItem(
        status: OrderStatus,
        list: MutableList<OrderStatusItem>,
        isGrocery: Boolean,
    ) {
        // Any earlier COMPLETED rows are removed, then the current status is appended as the
        // active end row with a variant title. Rows with other statuses but the same title are
        // resolved later by pickOnePerGroup.
        if (status == OrderStatus.ASSUMED_COMPLETED || status == OrderStatus.COMPLETED) {
            list.removeIf {
                it.status == OrderStatus.COMPLETED
            }

            list.add(
                OrderStatusItem(
                    status = status,
                    title = statusTitle(
                        status,
                        isDelivery = true,
                        isGrocery = isGrocery
                    ) ?: -1,
                    subtitle = statusSubtitle(
                        status,
                        isDelivery = true,
                        isGrocery = isGrocery
                    ),
                    variantTitle = variantStringPicker.pick(),
                    isActive = true
                )
            )
        }
    }

    private fun addDeliveryStatusItems(
        status: OrderStatus,
        statusInfo: StatusInfo,
        findOutMoreAction: () -> Unit,
        list: MutableList<OrderStatusItem>,
        isGrocery: Boolean,
    ) {
        // For a non-final status, a non-trackable row is inserted if history has no ON_ITS_WAY
        // entry; otherwise a driver-assigned row is inserted instead.
        if (!isFinalStatus(status)) {
            val existingStatuses =
                statusInfo.history.map { item -> OrderStatus.fromValue(item.status) }
            if (!existingStatuses.contains(OrderStatus.ON_ITS_WAY)) {
                // If the order doesn't contain the OnItsWay status
                // then it is assumed that it will arrive through non-trackable mode.
                addNonTrackableItem(status, findOutMoreAction, list)
            } else {
                addDriverAssignedItem(isGrocery, list)
            }
        } else {
            // The driver-assigned row goes directly after the first row, then on-its-way directly
            // after it.
            addDriverAssignedItem(isGrocery, list)
            addOnItsWayItem(isGrocery, list)
        }
    }

    private fun addOnItsWayItem(isGrocery: Boolean, list: MutableList<OrderStatusItem>) {
        statusTitle(OrderStatus.ON_ITS_WAY, isDelivery = true, isGrocery = isGrocery)?.let {
            val orderItem = OrderStatusItem(
                status = OrderStatus.ON_ITS_WAY,
                title = it,
                isActive = false,
            )
            if (list.isNotEmpty()) {
                // Index 2 needs at least two rows. The non-empty check alone does not ensure that,
                // so addDeliveryStatusItems inserts the driver-assigned row at index 1 just before
                // this.
                list.add(2, orderItem)
            }
        }
    }

    private fun addDriverAssignedItem(isGrocery: Boolean, list: MutableList<OrderStatusItem>) {
        val title =
            statusTitle(OrderStatus.DRIVER_ASSIGNED, isDelivery = true, isGrocery = isGrocery)
        title?.let {
            val item = OrderStatusItem(
                status = OrderStatus.DRIVER_ASSIGNED,
                title = it,
                isActive = false,
            )
            if (list.isNotEmpty()) {
                list.add(1, item)
            }
        }
    }

    private fun isFinalStatus(status: OrderStatus): Boolean {
        return when (status) {
            OrderStatus.DELIVERED, OrderStatus.COMPLETED, OrderStatus.ASSUMED_COMPLETED -> true
            else -> false
        }
    }

    private fun addNonTrackableItem(
        status: OrderStatus,
        findOutMoreAction: () -> Unit,
        list: MutableList<OrderStatusItem>,
    ) {
        // The row keeps the current status but uses a title statusTitle never returns, so title
        // grouping never merges it. Its action shows the non-trackable text and runs
        // findOutMoreAction.
        val nonTrackableOrderItem = OrderStatusItem(
            status = status,
            title = OrdersStringIds.orders_delivery_status_processing_title_non_trackable_order,
            isActive = false,
            action = OrderStatusItem.Action(
                title = OrdersStringIds.orders_delivery_status_processing_subtitle_non_trackable_order,
                action = findOutMoreAction,
            ),
        )
        // History was checked to have no ON_ITS_WAY entry, but upcoming may still add one, so such
        // rows are removed and this row takes their place.
        list.removeIf {
            it.status == OrderStatus.ON_ITS_WAY
        }
        if (list.isNotEmpty()) {
            list.add(1, nonTrackableOrderItem)
        }
    }

    private fun markDelayedTime(list: MutableList<OrderStatusItem>, isDelivery: Boolean) {
        // Only the first active row changes. With no active row, for example when history held
        // only DUE_DATE_DELAYED, the list is left unchanged.
        val activeItem = list.find { item -> item.isActive }
        activeItem?.let {
            list[list.indexOf(activeItem)] = activeItem.copy(
                subtitle = if (isDelivery) {
                    OrdersStringIds.orders_delivery_status_processing_subtitle_delivery_time_changed
                } else {
                    OrdersStringIds.orders_delivery_status_processing_subtitle_collection_time_changed
                }
            )
        }
    }
}
