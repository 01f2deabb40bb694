package com.renvalio.orders.ui.orderdetails.orderstatusbar.model

import com.renvalio.ordersapi.model.OrderStatus
import com.renvalio.ordersapi.model.OrderStatus.ACCEPTED
import com.renvalio.ordersapi.model.OrderStatus.ASSIGNING_DRIVER
import com.renvalio.ordersapi.model.OrderStatus.ASSUMED_COMPLETED
import com.renvalio.ordersapi.model.OrderStatus.CANCELED
import com.renvalio.ordersapi.model.OrderStatus.DECLINED
import com.renvalio.ordersapi.model.OrderStatus.DRIVER_ASSIGNED
import com.renvalio.ordersapi.model.OrderStatus.DRIVER_AT_CUSTOMER
import com.renvalio.ordersapi.model.OrderStatus.DRIVER_AT_RESTAURANT
import com.renvalio.ordersapi.model.OrderStatus.DUE_DATE_CHANGED
import com.renvalio.ordersapi.model.OrderStatus.DUE_DATE_DELAYED
import com.renvalio.ordersapi.model.OrderStatus.ON_ITS_WAY
import com.renvalio.ordersapi.model.OrderStatus.PROCESSING
import com.renvalio.ordersapi.model.OrderStatus.UNKNOWN

/**
 * Which statuses the status bar draws as rows, and which of them track the driver.
 */
object StatusBarConfig {

    /**
     * Statuses that never get a row of their own: the end states are shown by the header, and a
     * changed due date only moves the time.
     */
    private val ignoredStatuses = setOf(DUE_DATE_CHANGED, ASSUMED_COMPLETED, CANCELED, DECLINED, UNKNOWN)

    private val driverStatuses = setOf(DRIVER_ASSIGNED, DRIVER_AT_RESTAURANT, ON_ITS_WAY, DRIVER_AT_CUSTOMER)

    private val deliveryMapStatuses = setOf(ON_ITS_WAY, DRIVER_AT_CUSTOMER)

    private val waitingForUpdateStatuses =
        setOf(ACCEPTED, DUE_DATE_DELAYED, ASSIGNING_DRIVER, DRIVER_ASSIGNED, DRIVER_AT_RESTAURANT, ON_ITS_WAY, DRIVER_AT_CUSTOMER)

    fun isStatusIgnored(status: OrderStatus) = status in ignoredStatuses

    /**
     * A pre-order shows its pending row instead of the processing one.
     */
    fun isStatusIgnoredForPreOrders(status: OrderStatus) = isStatusIgnored(status) || status == PROCESSING

    fun shouldListenForDriverUpdates(status: OrderStatus) = status in driverStatuses

    fun shouldShowMapForDeliveryOrders(status: OrderStatus) = status in deliveryMapStatuses

    /**
     * Once the courier is at the door the pin reads "Due" instead of the minutes left.
     */
    fun shouldShowDueTextInCountdownTimer(status: OrderStatus) = status == DRIVER_AT_CUSTOMER

    /**
     * Accepted orders whose due time can still be updated by the restaurant or the courier.
     */
    fun isWaitingForUpdateFeatureOrder(status: OrderStatus) = status in waitingForUpdateStatuses
}
