package com.renvalio.experiment

import android.app.Application
import com.google.firebase.FirebaseApp
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.backend.LocalBackend
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.network.AuthStateProvider
import com.squareup.otto.Bus
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * PL7 (server-side experiments API): the app fetches the experiments its install is bucketed
 * into, keeps them, and sends the variant of each one the backend asks for on its API requests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExperimentApiManagerTest {

    @Test
    fun fetchedExperimentsAreKeptAndTheirVariantsGoOutAsHeaders() {
        val application = RuntimeEnvironment.getApplication()
        val backend = LocalBackend.ensureStarted()
        // As the Firebase init provider does when the app's process starts.
        if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application)
        val component = AppComponent.initAppComponent(
            application, AuthStateProvider.NOOP, TokenUserDetailsProvider { null },
            CountryCode.UK, Environment.LOCAL, Bus(), false, false
        )
        val manager = component.experimentApiManager()

        assertTrue(manager.refreshExperimentsIfNeeded().blockingFirst())

        val variant = manager.getExperimentOrNull("serp_dish_search")!!.getPartitionAsString()
        assertTrue(variant in listOf("control", "dish_search"))
        var sent: Request? = null
        val client = (component.retrofit().callFactory() as OkHttpClient).newBuilder()
            .addNetworkInterceptor { chain -> chain.request().also { sent = it }.let(chain::proceed) }
            .build()
        client.newCall(Request.Builder().url(backend + "android/version.json").build()).execute().close()
        assertEquals(variant, sent!!.header("x-je-exp-serp_dish_search"))
    }
}
