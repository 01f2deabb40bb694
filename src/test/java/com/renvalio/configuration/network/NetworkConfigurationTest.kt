/*
 * Checks NetworkConfiguration both as the booted app's graph holds it and as it is built directly.
 * One test reads the LOCAL instance after boot; the other builds an IE one on LIVE from the same
 * application.
 */
package com.renvalio.configuration.network

import com.renvalio.account.host.AppStart
import com.renvalio.configuration.CountryCode
import com.renvalio.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NetworkConfigurationTest {

    /** The app started on LOCAL points every service at the debug host. */
    @Test
    fun localEnvironmentPointsEveryServiceAtTheDebugHost() {
        // Booting sets AppComponent.instance, which the next line reads.
        AppStart.boot()

        val local = AppComponent.instance.networkConfiguration()

        assertEquals("http://localhost:8080/", local.apiUrl)
        // On LOCAL the Kong URL is the API URL itself.
        assertEquals(local.apiUrl, local.kongApiUrl)
        assertEquals("IE", local.apiTenantHeader)
        assertEquals(7, local.renvaLioApplicationIdKong)
    }

    @Test
    fun liveEnvironmentUsesReservedExampleHosts() {
        val application = AppStart.boot()
        // An unknown environment name falls back to the default given, LIVE.
        val live = NetworkConfiguration(
            NetworkConfig(application), VersionNameProvider(application), CountryCode.IE,
            Environment.environmentOrDefault("no such environment", Environment.LIVE)
        )

        // The URL is passed as the message, so a failure shows it.
        assertTrue(live.apiUrl, live.apiUrl.startsWith("https://") && live.apiUrl.contains(".example/"))
    }
}
