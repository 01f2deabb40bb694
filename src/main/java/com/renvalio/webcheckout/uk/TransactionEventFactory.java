/*
 * Builds the "Transaction" TrackingEvent for a confirmed order from the caller's amounts, a stored
 * order count and the current date. getTransactionEvent reads the count through the
 * KeyValuePersistenceHelper and reads the clock once. It derives both the date string and the day
 * of week from that single timestamp, so the two fields refer to the same moment.
 */
package com.renvalio.webcheckout.uk;

import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.utilities.io.KeyValuePersistenceHelper;
import com.renvalio.utilities.time.Dates;

import java.util.Calendar;
import java.util.TimeZone;

public class TransactionEventFactory {
    private final KeyValuePersistenceHelper<OrderCountData> orderCountHelper;

    public TransactionEventFactory(KeyValuePersistenceHelper<OrderCountData> orderCountHelper){
        this.orderCountHelper = orderCountHelper;
    }

    /**
     * Returns the current instant in milliseconds since the epoch, taken from a Calendar set to
     * the UTC zone.
     */
    private long getUtcTimeMillis(){
        Calendar calendar = Calendar.getInstance();
        TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
        calendar.setTimeZone(utcTimeZone);
        return calendar.getTimeInMillis();
    }

    public TrackingEvent getTransactionEvent(String paymentType, String orderId, double total, int itemCount,
                                             double deliveryFee, double orderTotal, double tip, String voucherCode,
                                             double voucherAmount, String consumerStatus){
        // Consumer id 0 fixes the key to "orders_0". The constructor seeds the count with 0 before
        // restore reads the stored value into it.
        OrderCountData orderCountData = new OrderCountData(0);
        orderCountHelper.restore(orderCountData);
        int orderCount = orderCountData.getOrderCount();
        long timeUtcMs = getUtcTimeMillis();

        // Tax is always reported as 0.00 and the screen as /orders/confirmed. The restored count
        // is sent as nOrdersInSession.
        return TrackingEvent.builder()
                .setType("Transaction")
                .addData("Screen", "/orders/confirmed")
                .addData("transactionData_newTransactionId", orderId)
                .addData("transactionData_totalAmount", total)
                .addData("transactionData_deliveryFee", deliveryFee)
                .addData("transactionData_tax", 0.00)
                .addData("transactionData_tip", tip)
                .addData("transactionData_subTotalAmount", orderTotal)
                .addData("transactionData_nOrdersInSession", orderCount)
                .addData("transactionData_nTotalItems", itemCount)
                .addData("transactionData_paymentMethod", paymentType)
                .addData("transactionData_voucherCode", voucherCode)
                .addData("transactionData_voucherAmount", voucherAmount)
                .addData("userData_consumerStatus", consumerStatus)
                .addData("transactionData_dateUTC", Dates.getYearMonthDayString(timeUtcMs))
                .addData("transactionData_dayOfWeek", Dates.getFormattedDayOfWeek(Dates.getDayOfWeek(timeUtcMs)))
                .build();
    }

}
