package com.renvalio.logging

import android.app.Application
import com.google.firebase.FirebaseApp
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.kirk.KirkFile
import com.renvalio.kirk.logs.CaptainsLog
import com.renvalio.network.AuthStateProvider
import com.squareup.otto.Bus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * PL15 (crash reporting): once the app's crash logger is up, a crash on any thread is written to
 * the shipped logs and remembered for the next start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashReportingTest {

    private val handlerBefore = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(handlerBefore)
    }

    @Test
    fun aCrashIsLoggedAndRememberedForTheNextStart() {
        val application = RuntimeEnvironment.getApplication()
        // As the Firebase init provider does when the app's process starts.
        if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application)
        val component = AppComponent.initAppComponent(
            application, AuthStateProvider.NOOP, TokenUserDetailsProvider { null },
            CountryCode.UK, Environment.LOCAL, Bus(), false, false
        )
        // Only the app's own handler, not those that earlier graphs in this JVM left behind.
        Thread.setDefaultUncaughtExceptionHandler(null)
        component.crashLogger()

        Thread { throw IllegalStateException("basket went missing") }.apply { start(); join() }

        val entry = KirkFile().takeAll().map(::JSONObject).single { it.getString(CaptainsLog.MODULE) == "Exceptions" }
        assertEquals("basket went missing", entry.getString(CaptainsLog.MESSAGE))
        assertTrue(component.renvaLioPreferences().crashHappened!!)
    }
}
