package com.renvalio.network

import android.app.Application
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.backend.LocalBackend
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.google.firebase.FirebaseApp
import com.squareup.otto.Bus
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * PL18 (the authenticated HTTP stack): the app's own client, as the graph builds it, signs the
 * requests that ask for it with the user's token, and stops them when there is none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthenticatedHttpStackTest {

    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // As the Firebase init provider does when the app's process starts.
        if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application)
    }

    private fun appClient(token: String?) = AppComponent.initAppComponent(
        application,
        object : AuthStateProvider {
            override fun getAuthToken() = token
            override fun peekAuthToken() = token
            override fun isLoggedInSocial() = false
            override fun isUserLoggedIn() = token != null
        },
        TokenUserDetailsProvider { null },
        CountryCode.UK, Environment.LOCAL, Bus(), false, false
    ).baseOkHttpClient()

    private fun signedRequest() = Request.Builder()
        .url(LocalBackend.ensureStarted())
        .header(HeaderParams.REQUIRES_BEARER_AUTH, "true")
        .build()

    @Test
    fun aRequestThatAsksForAuthGoesOutWithTheUsersBearerToken() {
        var sent: Request? = null
        val client = appClient("token-42").newBuilder()
            .addNetworkInterceptor { chain -> chain.request().also { sent = it }.let(chain::proceed) }
            .build()

        client.newCall(signedRequest()).execute().close()

        assertEquals("Bearer token-42", sent!!.header(HeaderParams.AUTHORIZATION))
        assertNull(sent!!.header(HeaderParams.REQUIRES_BEARER_AUTH))
    }

    @Test
    fun withoutATokenTheRequestIsStoppedBeforeItLeaves() {
        var sent: Request? = null
        val client = appClient(null).newBuilder()
            .addNetworkInterceptor { chain -> chain.request().also { sent = it }.let(chain::proceed) }
            .build()

        val response = client.newCall(signedRequest()).execute()

        assertEquals(418, response.code)
        assertNull(sent)
    }
}
