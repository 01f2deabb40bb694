package com.renvalio.configuration.experiment

import android.app.Application
import android.content.Context
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.api.R
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.network.AuthStateProvider
import com.google.firebase.FirebaseApp
import com.squareup.otto.Bus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * PL6 (Optimizely experiments from the bundled datafile): the app's manager loads the datafile
 * and applies the variant forced on the debug screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptimizelyExperimentManagerTest {

    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun theBundledDatafileLoadsWithTheVariantForcedOnTheDebugScreen() {
        // As the Firebase init provider does when the app's process starts.
        if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application)
        application.getSharedPreferences(application.getString(R.string.debug_optimizely_experiments_file_name), Context.MODE_PRIVATE)
            .edit().putString(EXPERIMENT, "variant_B").commit()
        val manager = AppComponent.initAppComponent(
            application, AuthStateProvider.NOOP, TokenUserDetailsProvider { null },
            CountryCode.UK, Environment.LOCAL, Bus(), false, false
        ).experimentManager() as OptimizelyExperimentManager

        manager.init("user-1", emptyList())
        runBlocking { withTimeout(20_000) { manager.getInitialisation().first() } }

        assertEquals("1", manager.getDataFileRevision())
        assertEquals("variant_B", manager.getForcedOrActiveVariantForExperimentKey(EXPERIMENT))
    }

    private companion object {
        const val EXPERIMENT = "EX-XXX_example_ab_experiment"
    }
}
