/*
 * Shared constants for a map screen: zoom levels, icon anchor offsets, a saved-state key, a log
 * tag and the string keys used to pass order, location, ETA and channel values between components
 * as intent extras. Everything is held in one object and read directly, with no instance created.
 */
package com.renvalio.orders.ui

object MapConstants {

    const val ZERO_COORD = 0
    /**
     * Zoom levels are Float values, so they can be handed straight to map APIs that take Float
     * zoom values.
     */
    const val MAP_ZOOM_DEFAULT = 15f
    const val MAP_ZOOM_MIN = 16f
    const val MAP_ZOOM_MAX = 18f
    /**
     * Two anchor offsets, one for the driver icon and one for every other icon.
     */
    const val DRIVER_ICON_ANCHOR_OFFSET = 1.0f
    const val DEFAULT_ICON_ANCHOR_OFFSET = 0.5f
    /**
     * String key under which map state is stored and read back.
     */
    const val KEY_MAP_SAVED_STATE = "mapSavedState"

    val TAG: String = "MapContentView"

    // Intent Keys
    const val EXTRA_ORDER_ID =
        "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.ORDER_ID"
    const val EXTRA_RESTAURANT_LAT =
        "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.RESTAURANT_LAT"
    const val EXTRA_RESTAURANT_LONG =
        "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.RESTAURANT_LONG"
    const val EXTRA_CUSTOMER_LAT =
        "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.CUSTOMER_LAT"
    const val EXTRA_CUSTOMER_LONG =
        "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.CUSTOMER_LONG"
    const val EXTRA_ETA_MINS_KEY =
        "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.ETA_MINS_KEY"
    const val EXTRA_TRACKING_CHANNEL_NAME =
        "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.TRACKING_CHANNEL_NAME"
    const val EXTRA_TRACKING_CHANNEL_KEY =
        "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.TRACKING_CHANNEL_KEY"
    const val EXTRA_NOTIFICATIONS_CHANNEL_NAME =
        "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.NOTIFICATIONS_CHANNEL_NAME"
    const val EXTRA_NOTIFICATIONS_CHANNEL_KEY =
        "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.NOTIFICATIONS_CHANNEL_KEY"
    const val EXTRA_DRIVER_NEARBY_ID_KEY =
        "com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.DRIVER_NEARBY_ID_KEY"

}
