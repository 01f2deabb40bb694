package com.renvalio.logging.performance

import com.renvalio.account.host.AppStart
import com.renvalio.di.AppComponent
import com.renvalio.kirk.KirkFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Performance timing from the app's start: the start times the loading of its experiments
 * through its performance logger, whose trace is logged for shipping under its name.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PerformanceLoggerTest {

    @Test
    fun theStartTimesLoadingItsExperiments() {
        AppStart.boot()

        runBlocking { withTimeout(20_000) { AppComponent.instance.experimentManager().getInitialisation().first { it } } }

        val traces = KirkFile().takeAll().map(::JSONObject).filter { it.optString("Module") == "Performance" }
        val load = traces.single { it.getString("Message") == "Optimizely Synchronous Init" }
        assertTrue(load.getLong("ResponseTime") >= 0)
    }
}
