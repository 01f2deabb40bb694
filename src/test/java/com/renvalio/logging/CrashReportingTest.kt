package com.renvalio.logging

import com.renvalio.account.host.AppStart
import com.renvalio.di.AppComponent
import com.renvalio.kirk.KirkFile
import com.renvalio.kirk.logs.CaptainsLog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Crash reporting: in the app as it starts, a crash on any thread is written to the
 * shipped logs and remembered for the next start.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CrashReportingTest {

    private val handlerBefore = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(handlerBefore)
    }

    @Test
    fun aCrashIsLoggedAndRememberedForTheNextStart() {
        // Only the handlers the app puts in, not those that earlier apps in this JVM left behind.
        Thread.setDefaultUncaughtExceptionHandler(null)
        AppStart.boot()

        Thread { throw IllegalStateException("basket went missing") }.apply { start(); join() }

        val entry = KirkFile().takeAll().map(::JSONObject).single { it.getString(CaptainsLog.MODULE) == "Exceptions" }
        assertEquals("basket went missing", entry.getString(CaptainsLog.MESSAGE))
        assertTrue(AppComponent.instance.renvaLioPreferences().crashHappened!!)
    }
}
