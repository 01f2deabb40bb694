package com.renvalio.logging.performance

import com.renvalio.account.host.AppStart
import com.renvalio.di.AppComponent
import com.renvalio.kirk.KirkFile
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * PL16 (performance timing): a trace measured through the performance logger of the app as it
 * starts is shipped to the logging service with its name.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PerformanceLoggerTest {

    @Test
    fun aMeasuredTraceIsLoggedForShippingUnderItsName() {
        AppStart.boot()

        AppComponent.instance.performanceLogger().measure("Menu load") {}

        val entries = KirkFile().takeAll().map(::JSONObject).filter { it.optString("Module") == "Performance" }
        assertEquals(1, entries.count { it.getString("Message") == "Menu load" })
    }
}
