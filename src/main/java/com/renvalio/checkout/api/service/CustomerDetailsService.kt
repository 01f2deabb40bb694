/*
 * Declares the Retrofit endpoints a checkout flow uses. They read a checkout and its options,
 * patch it, pay for it, poll payment status, fetch fulfilment times and note types, and create an
 * order. Retrofit generates the implementation, substituting each @Path value into the URL
 * template and sending the @Headers values as fixed headers alongside each per-call @Header
 * argument. Methods returning Response<T> hand the status and error body back for the caller to
 * inspect, while those returning a bare body type throw on a non-2xx status. All are suspend
 * functions and must be called from a coroutine.
 */
package com.renvalio.checkout.api.service

import com.renvalio.checkout.api.model.request.CheckoutUpdateRequestBody
import com.renvalio.checkout.api.model.request.PayCheckoutRequest
import com.renvalio.checkout.api.model.response.CheckoutNoteTypesResponse
import com.renvalio.checkout.api.model.response.CheckoutOptionsResponse
import com.renvalio.checkout.api.model.response.CheckoutResponse
import com.renvalio.checkout.api.model.response.CheckoutUpdateResponse
import com.renvalio.checkout.api.model.response.FulfilmentTimesResponse
import com.renvalio.checkout.api.model.response.PayCheckoutResponse
import com.renvalio.checkout.api.model.response.PaymentStatusResponse

import orderrequest.CreateOrderRequest

import orderresponse.CreateOrderResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

import network.Wrapped

/**
 * API service for getting and updating customer details
 */
internal interface CustomerDetailsService {

    /**
     * The parsed body is returned directly, so a non-2xx reply surfaces as an exception rather
     * than a value. Content-Type is fixed here instead of passed in.
     */
    @Headers("x-jet-application-id: 15", "Requires-User-Auth: true", "Content-Type: application/json;v=1")
    @Wrapped
    @GET("/checkout/{tenant}/{checkoutId}/options")
    @Suppress("LongParameterList")
    suspend fun getCheckoutOptions(
        @Path("tenant") tenant: String,
        @Path("checkoutId") checkoutId: String,
        @Header("x-jet-application-version") jetApplicationVersionValue: String
    ): CheckoutOptionsResponse

    /**
     * Sends a whole list of update bodies in one PATCH. Content-Type comes from the caller because
     * no fixed one is declared. The Response wrapper lets callers read the status and error body
     * without catching an exception.
     */
    @Headers("x-jet-application-id: 15", "Requires-User-Auth: true", "Error-Reponse: true")
    @Wrapped
    @PATCH("/checkout/{tenant}/{checkoutId}")
    @Suppress("LongParameterList")
    suspend fun updateCheckout(
        @Path(value = "tenant") tenant: String,
        @Path(value = "checkoutId") checkoutId: String,
        @Header("Content-Type") headerContentType: String,
        @Body checkoutUpdateRequest: List<CheckoutUpdateRequestBody>,
        @Header("x-jet-application-version") jetApplicationVersionValue: String,
        @Header("x-jet-feature-disabledobverification") disableDateOfBirthVerification: String
    ): Response<CheckoutUpdateResponse>

    /**
     * Every header parameter is a non-null String, so callers must supply a value for each one.
     * The device id travels in x-jet-ravelin-device-id, and the Response wrapper exposes the
     * status of the payment request.
     */
    @Headers("x-jet-application-id: 15", "Requires-User-Auth: true", "Content-Type: application/json;v=1")
    @Wrapped
    @POST("/checkout/{tenant}/{checkoutId}/payments")
    @Suppress("LongParameterList")
    suspend fun payForCheckout(
        @Path("tenant") tenant: String,
        @Path("checkoutId") checkoutId: String,
        @Header("Accept-Language") acceptLanguageHeaderValue: String,
        @Header("x-jet-application-version") jetApplicationVersionValue: String,
        @Header("x-jet-ravelin-device-id") deviceId: String,
        @Header("x-jet-feature-disabledobverification") disableDateOfBirthVerification: String,
        @Body payCheckoutRequest: PayCheckoutRequest
    ): Response<PayCheckoutResponse>

    /**
     * No application id or version header is sent here, unlike the other checkout calls. The
     * paymentId is a third path segment after tenant and checkoutId.
     */
    @Wrapped
    @GET("/checkout/{tenant}/{checkoutId}/payments/{paymentId}/status")
    @Headers("Requires-User-Auth: true", "Content-Type: application/json;v=1")
    suspend fun getPaymentStatus(
        @Path("tenant") tenant: String,
        @Path("checkoutId") checkoutId: String,
        @Path("paymentId") paymentId: String
    ): PaymentStatusResponse

    /**
     * Uses a plain JSON content type with a charset rather than the versioned one sent by
     * getCheckoutOptions and payForCheckout.
     */
    @Wrapped
    @GET("/checkout/{tenant}/{checkoutId}/fulfilment/availabletimes")
    @Headers("Content-Type: application/json; charset=utf-8", "Requires-User-Auth: true", "Error-Reponse: true")
    suspend fun getFulfilmentTimes(
        @Path("tenant") tenant: String,
        @Path("checkoutId") checkoutId: String
    ): FulfilmentTimesResponse

    /**
     * Keyed by restaurantId rather than checkoutId, though it still needs the tenant.
     */
    @Wrapped
    @GET("/restaurants/{tenant}/{restaurantId}/checkout-note-types")
    @Headers("Content-Type: application/json; charset=utf-8", "Requires-User-Auth: true", "Error-Reponse: true")
    suspend fun getCheckoutNoteTypes(
        @Path("tenant") tenant: String,
        @Path("restaurantId") restaurantId: String
    ): CheckoutNoteTypesResponse

    /**
     * Sends the same header set as updateCheckout but has no body. Callers check the Response
     * status themselves.
     */
    @Wrapped
    @GET("/checkout/{tenant}/{checkoutId}")
    @Headers("x-jet-application-id: 15", "Requires-User-Auth: true", "Error-Reponse: true")
    @Suppress("LongParameterList")
    suspend fun getCheckout(
        @Path("tenant") tenant: String,
        @Path("checkoutId") checkoutId: String,
        @Header("Content-Type") headerContentType: String,
        @Header("x-jet-application-version") jetApplicationVersionValue: String,
        @Header("x-jet-feature-disabledobverification") disableDateOfBirthVerification: String
    ): Response<CheckoutResponse>

    @Headers("Requires-User-Auth: true", "Content-Type: application/json;v=1")
    @POST("/applications/consumerorders/{tenant}")
    suspend fun createOrder(
        @Path("tenant") tenant: String,
        @Header("x-je-feature") featureHeader: String,
        @Body createOrderDetails: CreateOrderRequest
    ): CreateOrderResponse
}
