/*
 * Boots the app and sends requests to a local backend through the app's own OkHttp client. It
 * checks the headers that reach the network when signed in, and that nothing is sent when signed
 * out.
 */
package com.renvalio.network

import com.renvalio.account.host.AppStart
import com.renvalio.backend.LocalBackend
import com.renvalio.di.AppComponent
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The authenticated HTTP stack: the app's own client, as the app's start builds it, signs
 * the requests that ask for it with the signed-in consumer's token, and stops them when there is none.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AuthenticatedHttpStackTest {

    /**
     * Set by the network interceptor. JUnit makes a fresh instance for each test, so it starts
     * null in each.
     */
    private var sent: Request? = null

    /**
     * A network interceptor runs after the client's other interceptors, so sent records the
     * request as it finally leaves. It stays null if the call ends before reaching the network.
     */
    private fun appClient() = AppComponent.instance.baseOkHttpClient().newBuilder()
        .addNetworkInterceptor { chain -> chain.request().also { sent = it }.let(chain::proceed) }
        .build()

    private fun signedRequest() = Request.Builder()
        .url(LocalBackend.ensureStarted())
        .header(HeaderParams.REQUIRES_BEARER_AUTH, "true")
        .build()

    @Test
    fun aRequestThatAsksForAuthGoesOutWithTheSignedInConsumersToken() {
        // Signing in through the drawer is what gives the auth state provider a token to read.
        val home = AppStart.openHome(AppStart.boot())
        AppStart.signInFromDrawer(home, "aoife.byrne@example.com", "Curry-2026")
        val token = AppComponent.instance.authStateProvider().getAuthToken()!!

        appClient().newCall(signedRequest()).execute().close()

        assertTrue(token.isNotEmpty())
        // The marker header is replaced by an Authorization header that carries the signed-in
        // token.
        assertEquals("Bearer $token", sent!!.header(HeaderParams.AUTHORIZATION))
        assertNull(sent!!.header(HeaderParams.REQUIRES_BEARER_AUTH))
    }

    @Test
    fun signedOutTheRequestIsStoppedBeforeItLeaves() {
        AppStart.boot()

        val response = appClient().newCall(signedRequest()).execute()

        // The call still returns a response, with code 418. Because sent stays null, the request
        // never reached the network.
        assertEquals(418, response.code)
        assertNull(sent)
    }
}
