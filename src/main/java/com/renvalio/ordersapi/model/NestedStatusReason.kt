package com.renvalio.ordersapi.model

/**
 * Why an order stands in its status: statusInfo.statusReason and each history item's reason.
 */
enum class NestedStatusReason(val value: String) {
    ACCEPTANCE_DELAYED("AcceptanceDelayed"),
    CUSTOMER_ABSENT("CustomerAbsent"),
    CUSTOMER_CANCELED("CustomerCanceled"),
    CUSTOMER_DECLINED("CustomerDeclined"),
    CUSTOMER_UNREACHABLE("CustomerUnreachable"),
    DRIVER_ASSIGNMENT_CHANGED("DriverAssignmentChanged"),
    DRIVER_ASSIGNMENT_DELAYED("DriverAssignmentDelayed"),
    DRIVER_UNAVAILABLE("DriverUnavailable"),
    RESTAURANT_BUSY("RestaurantBusy"),
    RESTAURANT_CANCELED("RestaurantCanceled"),
    RESTAURANT_DECLINED("RestaurantDeclined"),
    RESTAURANT_REJECTED("RestaurantRejected"),
    SYSTEM_CANCELED("SystemCanceled"),
    UNKNOWN("Unknown");

    companion object {
        // Case-insensitive lookup; a null or unknown reason maps to UNKNOWN
        @JvmStatic
        fun fromValue(value: String?): NestedStatusReason =
            values().find { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
