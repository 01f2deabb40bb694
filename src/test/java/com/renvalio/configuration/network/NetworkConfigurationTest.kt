package com.renvalio.configuration.network

import android.app.Application
import com.renvalio.configuration.CountryCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkConfigurationTest {

    private val application = RuntimeEnvironment.getApplication()

    private fun configuration(environment: Environment) =
        NetworkConfiguration(NetworkConfig(application), VersionNameProvider(application), CountryCode.IE, environment)

    @Test
    fun localEnvironmentPointsEveryServiceAtTheDebugHost() {
        val local = configuration(Environment.environmentOrDefault("LOCAL", Environment.LIVE))

        assertEquals("http://localhost:8080/", local.apiUrl)
        assertEquals(local.apiUrl, local.kongApiUrl)
        assertEquals("IE", local.apiTenantHeader)
        assertEquals(7, local.renvaLioApplicationIdKong)
    }

    @Test
    fun liveEnvironmentUsesReservedExampleHosts() {
        val live = configuration(Environment.environmentOrDefault("no such environment", Environment.LIVE))

        assertTrue(live.apiUrl, live.apiUrl.startsWith("https://") && live.apiUrl.contains(".example/"))
    }
}
