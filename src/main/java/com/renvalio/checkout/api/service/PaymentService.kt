/*
 * Declares Retrofit endpoints for order-level payment work: reading an order's status, submitting
 * PayPal or Google Pay payments against an order, and fetching payment options either for an order
 * or for a restaurant and service type. Every call sends Requires-User-Auth as a fixed header.
 * Every method returns the parsed body, so a non-2xx reply throws instead of returning a value.
 */
package com.renvalio.checkout.api.service

import com.renvalio.checkout.api.model.response.PaymentOptionsOrderResponseKong
import com.renvalio.checkout.api.model.response.PaymentOptionsResponseKong

import orderrequest.GenericCheckoutRequest

import orderresponse.GenericCheckoutPaymentResponse
import orderresponse.OrderStatusResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import network.Wrapped

/**
 * API service for payment endpoints
 */
@Suppress("TooManyFunctions")
internal interface PaymentService {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root, unlike the other methods here. Accept-Version selects the response
     * version.
     */
    @Headers("Requires-User-Auth: true", "Accept-Version: 2019-05")
    @GET("consumer/me/orders/{tenant}/{orderId}/status")
    suspend fun getOrderStatus(
        @Path("tenant") tenant: String,
        @Path("orderId") orderId: String
    ): OrderStatusResponse

    /**
     * Shares its URL with payWithGenericCheckoutGooglePay; only the body subtype differs.
     */
    @Headers("Requires-User-Auth: true")
    @POST("/payment/checkout/{tenant}/orders/{orderId}")
    suspend fun payWithGenericCheckoutPayPal(
        @Path("tenant") tenant: String,
        @Path("orderId") orderId: String,
        @Body request: GenericCheckoutRequest.PayPal
    ): GenericCheckoutPaymentResponse

    /**
     * Same endpoint as the PayPal call, sending the GooglePay request subtype instead.
     */
    @Headers("Requires-User-Auth: true")
    @POST("/payment/checkout/{tenant}/orders/{orderId}")
    suspend fun payWithGenericCheckoutGooglePay(
        @Path("tenant") tenant: String,
        @Path("orderId") orderId: String,
        @Body request: GenericCheckoutRequest.GooglePay
    ): GenericCheckoutPaymentResponse

    /**
     * voucherCode is a non-null String, so a value is always appended as a query parameter.
     */
    @Wrapped
    @Headers("Requires-User-Auth: true")
    @GET("/applications/payments/{tenant}/orders/{orderId}/options")
    suspend fun getPaymentOptionsOrder(
        @Path("tenant") tenant: String,
        @Path("orderId") orderId: String,
        @Query("voucherCode") voucherCode: String
    ): PaymentOptionsOrderResponseKong


    /**
     * Options are looked up by restaurant and serviceType rather than by order.
     */
    @Wrapped
    @Headers("Requires-User-Auth: true")
    @GET("/applications/paymentcapabilities/{tenant}/restaurant/{restaurantId}")
    suspend fun getPaymentOptions(
        @Path("tenant") tenant: String,
        @Path("restaurantId") restaurantId: String,
        @Query("serviceType") serviceType: String
    ): PaymentOptionsResponseKong
}
