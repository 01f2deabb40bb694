/*
 * Drives UkCheckoutService against the local backend through a whole collection checkout. Raw
 * OkHttp calls first get a password-grant token and create a basket. The service's Retrofit is
 * then built from the UK LOCAL NetworkConfiguration's apiUrl, with NetworkModule's converter and
 * an interceptor that adds the bearer token. The steps depend on each other: contact details are
 * set, time slots are fetched, the first slot is set, and the order is created, all on the basket
 * id returned at creation.
 */
package com.renvalio.checkout.api.service

import android.app.Application
import com.google.gson.JsonParser
import com.renvalio.backend.LocalBackend
import com.renvalio.checkout.api.model.SuccessState
import com.renvalio.checkout.api.model.toDomain
import com.renvalio.checkout.api.service.model.request.ContactDetails
import com.renvalio.checkout.api.service.model.request.CreateOrderDetails
import com.renvalio.checkout.api.service.model.request.contactDetailsToContactDetailsUkNet
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.configuration.network.NetworkConfig
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.configuration.network.VersionNameProvider
import com.renvalio.di.modules.NetworkModule
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The UK native checkout's calls against the stand-in backend: a signed-in consumer's collection
 * basket gets contact details and a time slot, then becomes an order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UkCheckoutServiceTest {

    private val http = OkHttpClient()

    /**
     * Posts JSON with the bearer token and parses the response body as a JSON object; use closes
     * the response, body!! throws on a missing body, and the HTTP status is never checked.
     */
    private fun post(url: String, json: String, token: String) = http.newCall(
        Request.Builder().url(url).header("Authorization", "Bearer $token")
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    @Test
    fun aCollectionBasketIsCheckedOutIntoAnOrder() = runBlocking {
        val root = LocalBackend.ensureStarted()
        // Token request: client credentials in a Basic header and a password grant for the
        // consumer; only access_token is read from the answer.
        val token = http.newCall(
            Request.Builder().url(root + "identity/connect/token")
                .header("Authorization", Credentials.basic("consumer_android_native", "native-secret"))
                .post(FormBody.Builder().add("grant_type", "password")
                    .add("username", "sam.taylor@example.com").add("password", "Burger-2026").build())
                .build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString }
        // Creates a collection basket holding two of product cbv1 and keeps the BasketId the
        // backend answers with.
        val basketId = post(
            root + "baskets",
            """{"RestaurantSeoName":"cheapside-burger-co","ServiceType":"Collection","AddProducts":[{"ProductId":"cbv1","Quantity":2}]}""",
            token
        )["BasketId"].asString

        val application = RuntimeEnvironment.getApplication()
        val configuration = NetworkConfiguration(NetworkConfig(application), VersionNameProvider(application), CountryCode.UK, Environment.LOCAL)
        val networkModule = NetworkModule()
        val service = Retrofit.Builder()
            .baseUrl(configuration.apiUrl)
            .client(OkHttpClient.Builder().addInterceptor {
                // Sets Authorization on every request the service sends, replacing any header of
                // that name.
                it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .addConverterFactory(networkModule.providesAnnotatedConverterFactory(networkModule.providesGson()))
            .build()
            .create(UkCheckoutService::class.java)

        val details = ContactDetails(
            "Sam Taylor", "sam.taylor@example.com", "07700900123", 0, "Home", "1 Poultry", "", "", "",
            "London", "EC2R 8EJ", null, null
        )
        // isOrderable!! throws NullPointerException if the response leaves it null, which also
        // fails the test.
        assertTrue(service.updateContactDetails(basketId, contactDetailsToContactDetailsUkNet(details)).isOrderable!!)
        val slots = service.getFulfilmentTimeSlots(basketId)
        // Takes the first offered time and passes firstIsAsap along unchanged.
        service.setFulfilmentTimeSlot(basketId, slots.times!!.first(), slots.firstIsAsap)
        val order = service.createOrder(
            CreateOrderDetails(basketId, "Extra napkins, please", "9.10.0", "device-1", "Robolectric", "Android", "1")
        ).toDomain()

        // A placed order must map to Successful and carry an order id.
        assertEquals(SuccessState.Successful, order.successState)
        assertNotNull(order.orderId)
    }
}
