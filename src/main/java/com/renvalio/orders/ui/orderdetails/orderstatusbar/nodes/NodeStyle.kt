package com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes

/**
 * The indicator drawn at the start of a status row.
 */
enum class NodeStyle {
    CIRCULAR_PROGRESS,
    DEFAULT,
    PULSING,
    TICK,
    WHITE
}
