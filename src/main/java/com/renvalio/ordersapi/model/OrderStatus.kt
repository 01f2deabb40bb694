package com.renvalio.ordersapi.model

/**
 * The order statuses the orchestrator reports in statusInfo.status. Most of them arrive in
 * PascalCase; DRIVER_AT_CUSTOMER arrives as "DriverArrivingAtCustomer".
 */
enum class OrderStatus(val value: String) {
    AWAITING_PAYMENT("AwaitingPayment"),
    PROCESSING("Processing"),
    PRE_ORDER_PENDING("PreOrderPending"),
    ACCEPTED("Accepted"),
    DUE_DATE_CHANGED("DueDateChanged"),
    DUE_DATE_DELAYED("DueDateDelayed"),
    ASSIGNING_DRIVER("AssigningDriver"),
    DRIVER_ASSIGNED("DriverAssigned"),
    DRIVER_AT_RESTAURANT("DriverAtRestaurant"),
    ORDER_READY("OrderReady"),
    ON_ITS_WAY("OnItsWay"),
    DRIVER_AT_CUSTOMER("DriverArrivingAtCustomer"),
    DELIVERED("Delivered"),
    COMPLETED("Completed"),
    ASSUMED_COMPLETED("AssumedCompleted"),
    CANCELED("Canceled"),
    DECLINED("Declined"),
    UNKNOWN("Unknown");

    companion object {
        // Case-insensitive lookup; a null or unknown status maps to UNKNOWN
        @JvmStatic
        fun fromValue(value: String?): OrderStatus =
            values().find { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
