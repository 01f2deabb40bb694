package com.renvalio.logging.performance

import android.app.Application
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.kirk.Kirk
import com.renvalio.kirk.KirkFile
import com.renvalio.network.AuthStateProvider
import com.squareup.otto.Bus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * PL16 (performance timing): a trace measured through the app's performance logger is shipped
 * to the logging service with its name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PerformanceLoggerTest {

    @Test
    fun aMeasuredTraceIsLoggedForShippingUnderItsName() {
        val application = RuntimeEnvironment.getApplication()
        Kirk.init(application)
        val performanceLogger = AppComponent.initAppComponent(
            application, AuthStateProvider.NOOP, TokenUserDetailsProvider { null },
            CountryCode.UK, Environment.LOCAL, Bus(), false, false
        ).performanceLogger()

        performanceLogger.measure("Menu load") {}

        val entry = JSONObject(KirkFile().takeAll().single())
        assertEquals("Performance", entry.getString("Module"))
        assertEquals("Menu load", entry.getString("Message"))
    }
}
