package com.renvalio.orders.ui.orderdetails.binders

import app.order.Order
import app.order.PaymentMethod
import com.renvalio.orders.model.DisplayOrder
import com.renvalio.ordersapi.utils.OrderPlacedTodayUseCase
import javax.inject.Inject

/**
 * Maps an order to what the status header shows besides the status: the voucher the order was paid
 * with, only on the day it was placed.
 */
class OrderDisplayMapper @Inject constructor(
    private val orderPlacedTodayUseCase: OrderPlacedTodayUseCase
) {

    fun map(order: Order): DisplayOrder {
        val voucher = if (orderPlacedTodayUseCase.invoke(order)) {
            order.paymentInfo.paymentItems
                .firstOrNull { it.paymentMethod == PaymentMethod.VOUCHER }
                ?.voucherCode
        } else {
            null
        }
        return DisplayOrder(voucher)
    }
}
