package com.renvalio.orders.ui.orderdetails.model

/**
 * One line of the order summary; total is already formatted, and empty when there is nothing to
 * charge.
 */
data class OrderItem(
    val name: String,
    val quantity: Int,
    val unitPrice: Double,
    val total: String
)
