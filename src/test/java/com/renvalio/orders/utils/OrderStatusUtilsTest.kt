/*
 * Checks how OrderStatusUtils sorts raw status strings: OnItsWay is in flight and not complete,
 * Delivered is complete and successful, and Declined has failed without succeeding or being in
 * flight.
 */
package com.renvalio.orders.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OrderStatusUtilsTest {

    @Test
    fun anOrderOnItsWayIsInFlightAndADeliveredOneIsComplete() {
        assertTrue(OrderStatusUtils.isInFlight("OnItsWay"))
        assertFalse(OrderStatusUtils.isComplete("OnItsWay"))
        assertTrue(OrderStatusUtils.isComplete("Delivered"))
        assertTrue(OrderStatusUtils.isSuccess("Delivered"))
    }

    @Test
    fun aDeclinedOrderHasFailedWithoutSucceeding() {
        assertTrue(OrderStatusUtils.isFailed("Declined"))
        assertFalse(OrderStatusUtils.isSuccess("Declined"))
        assertFalse(OrderStatusUtils.isInFlight("Declined"))
    }
}
