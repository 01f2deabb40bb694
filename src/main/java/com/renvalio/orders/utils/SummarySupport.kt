package com.renvalio.orders.utils

import app.order.PaymentItem
import app.order.PaymentMethod

/**
 * Payment checks for the order summary.
 */
class SummarySupport {

    /**
     * True when any part of the order is paid in cash, which is paid on delivery rather than
     * up front.
     */
    fun paysWithCash(paymentItems: List<PaymentItem>): Boolean =
        paymentItems.any { it.paymentMethod == PaymentMethod.CASH }
}
