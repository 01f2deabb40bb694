/*
 * Tests IntlCheckoutServiceClient.updateContactDetails against a hand-written IntlCheckoutService
 * whose answer lambda either returns a response or throws, so each test fixes the network outcome.
 * The Kong service is a proxy that throws UnsupportedOperationException on any call, so a test
 * fails if the client goes through it. Error bodies go through ErrorBodyGsonParser: a 400 with
 * code 40003 must become a typed UpdateContactDetailsException, while code 40001 leaves the
 * HttpException as thrown.
 */
package com.renvalio.checkout.api

import com.google.gson.Gson
import com.renvalio.checkout.api.client.IntlCheckoutServiceClient
import com.renvalio.checkout.api.model.UpdateContactDetailsError
import com.renvalio.checkout.api.service.IntlCheckoutService
import com.renvalio.checkout.api.service.model.ErrorBodyGsonParser
import com.renvalio.checkout.api.service.model.request.ContactDetails
import com.renvalio.checkout.api.service.model.request.ContactDetailsIntlNet
import com.renvalio.checkout.api.service.model.request.ServiceType
import com.renvalio.checkout.api.service.model.request.contactDetailsToContactDetailsIntlNet
import com.renvalio.checkout.api.service.model.response.UpdateContactDetailsException
import com.renvalio.checkout.api.service.model.response.intl.ResponseUpdateContactDetailsNet
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class IntlCheckoutServiceClientTest {

    private val details = ContactDetails(
        "Ann", "ann@example.com", "0123456789", 7, "Home",
        "1 High Street", "", "", "", "Leeds", "LS1 1AA", null, ServiceType.Delivery
    )

    /**
     * The answer lambda runs on each updateContactDetails call, so whatever it returns or throws
     * is exactly what the client sees from the API.
     */
    private fun clientAnswering(answer: () -> ResponseUpdateContactDetailsNet) = IntlCheckoutServiceClient(
        api = object : IntlCheckoutService {
            override suspend fun updateContactDetails(basketId: String, contactDetailsNet: ContactDetailsIntlNet) = answer()
        },
        apiKong = java.lang.reflect.Proxy.newProxyInstance(
            javaClass.classLoader,
            arrayOf(com.renvalio.checkout.api.service.UKCheckoutServiceKong::class.java)
        ) { _, _, _ -> throw UnsupportedOperationException() } as com.renvalio.checkout.api.service.UKCheckoutServiceKong,
        contactDetailsMapper = contactDetailsToContactDetailsIntlNet,
        errorBodyParser = ErrorBodyGsonParser(Gson())
    )

    /**
     * Builds the HttpException that Retrofit raises for an unsuccessful response, here status 400
     * with the given JSON as its error body.
     */
    private fun badRequest(body: String) =
        HttpException(Response.error<Any>(400, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun orderableAddressComesBackOrderable() {
        val result = runBlocking {
            clientAnswering { ResponseUpdateContactDetailsNet(isOrderable = true) }.updateContactDetails("b1", details)
        }
        assertEquals(true, result.isOrderable)
    }

    @Test
    fun invalidZipCodeBodyBecomesTypedError() {
        // runCatching captures whatever runBlocking rethrows; if nothing is thrown, thrown is null
        // and the next assertion fails.
        val thrown = runCatching {
            runBlocking { clientAnswering { throw badRequest("""{"Code":40003}""") }.updateContactDetails("b1", details) }
        }.exceptionOrNull()
        assertTrue(thrown is UpdateContactDetailsException)
        // The cast is reached only after the type check above has passed.
        assertEquals(UpdateContactDetailsError.InvalidZipCode, (thrown as UpdateContactDetailsException).type)
    }

    @Test
    fun otherBadRequestKeepsHttpException() {
        val thrown = runCatching {
            runBlocking { clientAnswering { throw badRequest("""{"Code":40001}""") }.updateContactDetails("b1", details) }
        }.exceptionOrNull()
        // Codes other than the invalid-zip one are not translated, so the original HttpException
        // reaches the caller.
        assertTrue(thrown is HttpException)
    }
}
