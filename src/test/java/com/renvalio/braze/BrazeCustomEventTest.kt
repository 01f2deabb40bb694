package com.renvalio.braze

import android.app.Application
import com.appboy.Appboy
import com.renvalio.braze.di.BrazeModule
import com.renvalio.orders.utils.OrderEngagementEventLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.inject.Provider

/**
 * PL12 (Braze custom events): the order screen's engagement event reaches Braze, with the order's
 * status as its property, through the logger the app's Braze module provides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrazeCustomEventTest {

    @Test
    fun anOrderStatusViewIsLoggedToBrazeAsACustomEvent() {
        val application = RuntimeEnvironment.getApplication()
        val brazeModule = BrazeModule()
        val appboy = Provider { brazeModule.providesAppboy(application) }

        OrderEngagementEventLogger(brazeModule.provideBrazeEventTrackingLogger(appboy))
            .logEvent("Delivered")

        val braze = Appboy.getInstance(application)
        assertEquals("page_order", braze.loggedCustomEvents.last())
        assertEquals(mapOf("order_status" to "Delivered"), braze.loggedCustomEventProperties.last().asMap())
    }
}
