package com.renvalio.ordersapi.events

/**
 * What the user did with a previous order; value is what the "action" tracking field reports.
 */
enum class OrderAction(val value: String) {
    IMPRESSION("impression"),
    REORDER("reorder"),
}
