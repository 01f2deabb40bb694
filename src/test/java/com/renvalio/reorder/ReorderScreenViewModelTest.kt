/*
 * Drives ReorderScreenViewModel through a real use case, repository and Retrofit service against
 * LocalBackend, and records every state its liveState emits. service() first gets an access token
 * through a password-grant request, then builds a client that sends that token on each call.
 * states() keeps idling the main looper until at least two states have arrived or about two
 * seconds have passed. The test then looks only at the last state recorded.
 */
package com.renvalio.reorder

import android.app.Application
import android.os.Looper
import com.google.gson.JsonParser
import com.renvalio.backend.LocalBackend
import com.renvalio.basketapi.repository.BasketCache
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.UnconfinedCoroutineContexts
import com.renvalio.di.modules.NetworkModule
import com.renvalio.reorder.api.repository.ReorderRepository
import com.renvalio.reorder.api.service.ReorderService
import com.renvalio.reorder.model.ReorderParams
import com.renvalio.reorder.response.ReorderResponseMapper
import com.renvalio.reorder.response.ReorderStatusMapper
import com.renvalio.reorder.model.ReorderNavigation
import com.renvalio.reorder.uiaction.ReorderUiAction
import com.renvalio.reorder.usecase.ReorderUseCase
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The global reorder at the backend stand-in (from the app's start: OrdersStartTest): an order that is
 * not the customer's is not reordered, and the screen goes back to its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReorderScreenViewModelTest {

    /**
     * The order id is replaced in each test through copy; 3456L comes back as the id in the
     * expected backward navigation.
     */
    private val params = ReorderParams.Valid(12L, 3456L, "order-1", "pizza-place", null)
    private val basketCache = BasketCache(RuntimeEnvironment.getApplication())

    /**
     * service() derives its authorised client from this one with newBuilder, so the token request
     * and the reorder calls share one client configuration.
     */
    private val http = OkHttpClient()

    /** The reorder service of the backend stand-in, signed in as the data set's customer. */
    private fun service(): ReorderService {
        // The returned root is used both for string concatenation and as Retrofit's base URL, and
        // Retrofit requires a base URL that ends in "/".
        val root = LocalBackend.ensureStarted()
        // The token endpoint takes a form post with basic client credentials; use closes the
        // response, and a missing body or access_token field throws here.
        val token = http.newCall(
            Request.Builder().url(root + "identity/connect/token")
                .header("Authorization", Credentials.basic("consumer_android_native", "native-secret"))
                .post(FormBody.Builder().add("grant_type", "password")
                    .add("username", "sam.taylor@example.com").add("password", "Burger-2026").build())
                .build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString }
        return Retrofit.Builder()
            .baseUrl(root)
            .client(http.newBuilder().addInterceptor {
                // Every request made through the service gets the bearer token, replacing any
                // Authorization header it already had.
                it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .addConverterFactory(NetworkModule().let { it.providesAnnotatedConverterFactory(it.providesGson()) })
            .build()
            .create(ReorderService::class.java)
    }

    private fun states(orderId: String): List<ReorderUiAction> {
        // A fresh use case and repository are built for each call, so each test signs in and
        // starts from a new service.
        val useCase = ReorderUseCase(ReorderRepository(service(), CountryCode.UK, UnconfinedCoroutineContexts), ReorderResponseMapper(), basketCache)
        val states = mutableListOf<ReorderUiAction>()
        // The observer is added before any waiting, so no emission is missed; every value is
        // appended in arrival order.
        ReorderScreenViewModel(params.copy(orderId = orderId), useCase, ReorderStatusMapper()).liveState.observeForever { states.add(it) }
        // Up to 100 rounds of a 20 ms sleep followed by idling the main looper runs the work the
        // view model posted there; once two states are in, the remaining rounds do nothing.
        repeat(100) {
            if (states.size < 2) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // If the wait runs out, this list can hold fewer than two states, and the test's last()
        // then sees an earlier state or throws on an empty list.
        return states
    }

    @Test
    fun anotherCustomersOrderLeadsBackToItsDetails() {
        // A foreign order ends in NotFound, whose backward navigation carries the params'
        // restaurant id and the requested order id.
        assertEquals(
            ReorderUiAction.Error.NotFound(ReorderNavigation.Backward.KnownParams(3456L, "840001")),
            states("840001").last()
        )
    }
}
