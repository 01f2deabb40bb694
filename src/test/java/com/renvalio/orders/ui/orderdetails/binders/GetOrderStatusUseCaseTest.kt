/*
 * Runs GetOrderStatusUseCase on orders built from JSON and checks the rows of the status bar it
 * returns. The experiment manager answers false to every call and the flag store holds only an
 * empty "default" set, so the awaiting-confirmation feature is built the same way for each test.
 * Each test builds an Order from a status, a history and an upcoming list, runs the use case, and
 * reads back the row configs, the index of the active row and every value handed to the
 * reassignment callback.
 */
package com.renvalio.orders.ui.orderdetails.binders

import android.app.Application
import app.order.Order
import com.google.gson.Gson
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.FlagValues
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.flags.feature.JsonFlagStore
import com.renvalio.experiment.fullstack.OrdersAwaitingConfirmationOrderStatusFeature
import com.renvalio.ordersapi.model.NestedStatusReason
import com.renvalio.ordersapi.model.OrderStatus
import com.renvalio.utilities.formatting.OrdersDateTimeResolver
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Clock

/**
 * The live status bar of an order in flight, as order details draws it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetOrderStatusUseCaseTest {

    /**
     * A dynamic proxy that returns false from every method it is asked, whatever the method or its
     * arguments.
     */
    private val experiments = Proxy.newProxyInstance(
        ExperimentManager::class.java.classLoader, arrayOf(ExperimentManager::class.java)
    ) { _, _, _ -> false } as ExperimentManager
    /**
     * Built only from that proxy and a flag store whose single "default" set is empty.
     */
    private val awaitingConfirmationFeature = OrdersAwaitingConfirmationOrderStatusFeature(
        experiments, FeatureFlagManager(CountryCode.UK, JsonFlagStore(FlagValues(mapOf("default" to emptyMap()))))
    )

    /**
     * history and upcoming are spliced raw into JSON arrays, so callers pass comma-separated
     * objects, or "" for an empty list; only the status info and the restaurant's time zone are
     * set.
     */
    private fun order(status: String, history: String, upcoming: String): Order = Gson().fromJson(
        """{"statusInfo": {"status": "$status", "history": [$history], "upcoming": [$upcoming]},
            "restaurantInfo": {"timeZone": "Europe/London"}}""",
        Order::class.java
    )

    /**
     * Calls the use case as a function with the real UTC clock; the trailing lambda appends each
     * Boolean it receives to reassigned, so a test sees how often it was called and with what.
     */
    private fun run(order: Order, reorderEnabled: Boolean, reassigned: MutableList<Boolean>) =
        GetOrderStatusUseCase()(
            order, awaitingConfirmationFeature, reorderEnabled,
            OrdersDateTimeResolver(Clock.systemUTC()), RuntimeEnvironment.getApplication().resources
        ) { reassigned.add(it) }

    @Test
    fun anOrderOnItsWayMarksPassedStepsDoneAndGreysTheUpcomingOnes() {
        val reassigned = mutableListOf<Boolean>()
        // The first component is the row configs, the second the index of the active row.
        val (configs, activeIndex) = run(
            order(
                "OnItsWay",
                """{"status": "Accepted"}, {"status": "DueDateChanged"}, {"status": "Accepted"},
                   {"status": "DriverAssigned"}, {"status": "OnItsWay"}""",
                """{"status": "Delivered", "sortOrder": 1}"""
            ), reorderEnabled = false, reassigned = reassigned
        )

        // A changed due date gets no row and a repeated status keeps its first row
        assertEquals(
            listOf(OrderStatus.ACCEPTED, OrderStatus.DRIVER_ASSIGNED, OrderStatus.ON_ITS_WAY, OrderStatus.DELIVERED),
            configs.map { it.status }
        )
        // In the four rows Accepted is 0, DriverAssigned 1, OnItsWay 2 and Delivered 3, so the
        // current status OnItsWay is row 2.
        assertEquals(2, activeIndex)
        assertTrue(configs[0].completed && configs[0].firstNode)
        assertTrue(configs[2].active && !configs[2].completed)
        assertTrue(configs[3].greyedOut && !configs[3].active)
        // With no reassignment reason in the history the callback runs once, with false.
        assertEquals(listOf(false), reassigned)
    }

    @Test
    fun aChangedDriverShowsItsReasonOnlyWhenReorderingIsOn() {
        // The DriverAssigned entry carries the DriverAssignmentChanged reason; nothing is
        // upcoming.
        val history = """{"status": "Accepted"}, {"status": "DriverAssigned", "reason": "DriverAssignmentChanged"}"""

        val withReorder = mutableListOf<Boolean>()
        val (configs) = run(order("DriverAssigned", history, ""), reorderEnabled = true, reassigned = withReorder)
        // Row 1 is the DriverAssigned row, the one that carries the reason.
        assertEquals(NestedStatusReason.DRIVER_ASSIGNMENT_CHANGED, configs[1].nestedStatusReasonConfig?.nestedStatusReason)
        // With reordering on, the changed driver makes the callback report true.
        assertEquals(listOf(true), withReorder)

        val (configsWithoutReorder) = run(order("DriverAssigned", history, ""), reorderEnabled = false, reassigned = mutableListOf())
        // The same order with reordering off gets no nested reason, and its row is still not
        // greyed out.
        assertNull(configsWithoutReorder[1].nestedStatusReasonConfig)
        assertFalse(configsWithoutReorder[1].greyedOut)
    }
}
