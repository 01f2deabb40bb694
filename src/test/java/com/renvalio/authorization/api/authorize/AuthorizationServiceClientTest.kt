/*
 * An integration test that sends real sign-in requests to the local backend through Retrofit. It
 * builds the same network configuration and Gson converter setup the app uses, but for the LOCAL
 * environment and the UK, and wires them into an AuthorizationServiceClient by hand. runBlocking
 * lets the suspending connect calls run in order on the test thread. Results are checked only by
 * their type.
 */
package com.renvalio.authorization.api.authorize

import android.app.Application
import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.ConnectResult
import com.renvalio.authorization.api.Credentials
import com.renvalio.authorization.api.authorize.service.model.AuthorizationResponse
import com.renvalio.authorization.api.authorize.service.AuthorizationService
import com.renvalio.authorization.api.ravelin.RavelinIdProvider
import com.renvalio.backend.LocalBackend
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.configuration.network.Environment
import com.renvalio.configuration.network.NetworkConfig
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.configuration.network.VersionNameProvider
import com.renvalio.di.modules.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * A registered consumer signs in on the LOCAL environment with the right password and gets a
 * token; a wrong password is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthorizationServiceClientTest {

    @Test
    fun theRightPasswordGetsATokenAndAWrongOneIsRefused() = runBlocking {
        // Must run before any request. It blocks until the backend answers, or throws if the
        // backend does not start.
        LocalBackend.ensureStarted()
        val application = RuntimeEnvironment.getApplication()
        // apiUrl comes from this configuration, so the Environment.LOCAL choice is what points
        // Retrofit at the local backend.
        val configuration = NetworkConfiguration(NetworkConfig(application), VersionNameProvider(application), CountryCode.UK, Environment.LOCAL)
        val networkModule = NetworkModule()
        // Uses the app's own annotated converter factory wrapping its Gson, so bodies are read and
        // written as in production.
        val retrofit = Retrofit.Builder()
            .baseUrl(configuration.apiUrl)
            .addConverterFactory(networkModule.providesAnnotatedConverterFactory(networkModule.providesGson()))
            .build()
        // One Retrofit instance supplies both the service and the converter for
        // AuthorizationResponse bodies, so both use the same Gson setup.
        val client = AuthorizationServiceClient(
            CountryCode.UK,
            retrofit.create(AuthorizationService::class.java),
            retrofit.responseBodyConverter(AuthorizationResponse::class.java, arrayOf()),
            DynamicConfig(application, DebugPreferences.init(application)),
            RenvaLioPreferences.init(application),
            object : RavelinIdProvider {
                // The client is given no device id here.
                override val deviceId: String? = null
            },
            DefaultCoroutineContexts
        )

        // Both calls use one client and one email, so the only difference between them is the
        // password.
        val signedIn = client.connect(Credentials.RenvaLioLogin("sam.taylor@example.com", "Burger-2026"))
        val refused = client.connect(Credentials.RenvaLioLogin("sam.taylor@example.com", "wrong-password"))

        // The result's toString is the failure message, so a failing run shows which result came
        // back.
        assertTrue(signedIn.toString(), signedIn is ConnectResult.Success)
        assertTrue(refused.toString(), refused is ConnectResult.InvalidCredentials)
    }
}
