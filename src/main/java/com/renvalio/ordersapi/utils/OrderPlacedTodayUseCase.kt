/*
 * Reports whether the order was created on the current calendar day, in the time zone the timer
 * reports.
 */
package com.renvalio.ordersapi.utils

import app.order.Order
import com.renvalio.utilities.time.Timer

import javax.inject.Inject

class OrderPlacedTodayUseCase @Inject constructor(
    private val timer: Timer
){
    fun invoke(order: Order): Boolean {
        val timeZone = timer.getTimeZone()
        val now = timer.getCurrentDateTime(timeZone)
        val orderDate = timer.getDateTimeFrom(
            order.information.createdAt,
            timeZone
        )
        // The year is compared as well, so the same day-of-year in another year does not count as
        // today.
        return now.dayOfYear == orderDate.dayOfYear &&
                now.year == orderDate.year
    }
}
