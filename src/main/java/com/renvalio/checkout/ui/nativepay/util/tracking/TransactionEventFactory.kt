/*
 * Builds one TrackingEvent per call from the order figures it is given. The event also carries the
 * order count read through the persistence helper on that call, and a date and weekday taken from
 * the current time.
 */
package com.renvalio.checkout.ui.nativepay.util.tracking

import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.utilities.io.KeyValuePersistenceHelper
import com.renvalio.utilities.time.Dates
import java.util.Calendar
import java.util.TimeZone

/**
 * Builds the analytics transaction event of a placed order. The order count comes from the stored
 * OrderCountData of consumer id 0; tax is always sent as 0.00.
 */
class TransactionEventFactory(
    private val orderCountHelper: KeyValuePersistenceHelper<OrderCountData>
) {

    /**
     * Calendar.getInstance already holds the current instant, and timeInMillis counts from the
     * epoch whatever the zone, so setting UTC leaves the returned value unchanged.
     */
    private fun getUtcTimeMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        return calendar.timeInMillis
    }

    @Suppress("LongParameterList")
    fun getTransactionEvent(
        paymentType: String,
        orderId: String,
        total: Double,
        itemCount: Int,
        deliveryFee: Double,
        orderTotal: Double,
        tip: Double,
        voucherCode: String,
        voucherAmount: Double,
        consumerStatus: String
    ): TrackingEvent {
        // OrderCountData(0) is the object that restore works on; its orderCount is what the event
        // sends as nOrdersInSession.
        val orderCountData = OrderCountData(0)
        orderCountHelper.restore(orderCountData)
        val timeUtcMs = getUtcTimeMillis()

        // total goes to totalAmount and orderTotal to subTotalAmount, while itemCount becomes
        // nTotalItems. The date and the weekday both come from the same timeUtcMs, so they
        // describe the same instant.
        return TrackingEvent.builder()
            .setType("Transaction")
            .addData("Screen", "/orders/confirmed")
            .addData("transactionData_newTransactionId", orderId)
            .addData("transactionData_totalAmount", total)
            .addData("transactionData_deliveryFee", deliveryFee)
            .addData("transactionData_tax", 0.00)
            .addData("transactionData_tip", tip)
            .addData("transactionData_subTotalAmount", orderTotal)
            .addData("transactionData_nOrdersInSession", orderCountData.orderCount)
            .addData("transactionData_nTotalItems", itemCount)
            .addData("transactionData_paymentMethod", paymentType)
            .addData("transactionData_voucherCode", voucherCode)
            .addData("transactionData_voucherAmount", voucherAmount)
            .addData("userData_consumerStatus", consumerStatus)
            .addData("transactionData_dateUTC", Dates.getYearMonthDayString(timeUtcMs))
            .addData("transactionData_dayOfWeek", Dates.getFormattedDayOfWeek(Dates.getDayOfWeek(timeUtcMs)))
            .build()
    }
}
