package com.renvalio.orders.ui.orderdetails.model

/**
 * One payment line of the order summary. type is the payment method's value, e.g. "Card"; total is
 * already formatted.
 */
data class PaymentItemType(
    val type: String,
    val cardType: String?,
    val lastDigits: String?,
    val total: String
)
