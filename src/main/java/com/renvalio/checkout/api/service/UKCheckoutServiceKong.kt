/*
 * Declares the Retrofit calls for the UK Kong checkout flow: creating an order, reading its
 * status, paying for it, and setting a basket's fulfilment time and contact address. Every path
 * includes a tenant segment, and every call sends the bearer-auth header. The methods do not call
 * one another, and none holds state. Each suspend call builds its request from its annotations and
 * returns the parsed response, or throws when Retrofit cannot produce one.
 */
package com.renvalio.checkout.api.service

import com.renvalio.checkout.api.service.model.request.ContactDetailsUkNetKong
import com.renvalio.checkout.api.service.model.request.CreateOrderDetailsNetKong
import com.renvalio.checkout.api.service.model.request.FulfilmentTimeslotUkNetKong
import com.renvalio.checkout.api.service.model.request.RequestGenericCheckout
import com.renvalio.checkout.api.service.model.response.uk.ResponseCreateOrderNetKong
import com.renvalio.checkout.api.service.model.response.uk.ResponseGenericCheckout
import com.renvalio.checkout.api.service.model.response.uk.ResponseInflightOrderNetKong
import com.renvalio.checkout.api.service.model.response.uk.ResponseSetFulfilmentTimeSlotNetKong
import com.renvalio.checkout.api.service.model.response.uk.ResponseUpdateContactDetailsNetKong

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit treats a path that starts with "/" as replacing the base URL's path. getOrderStatus,
 * written without that slash, instead resolves relative to the base URL's path. The two kinds of
 * path therefore reach the same prefix only when the base URL has no path.
 */
interface UKCheckoutServiceKong {

    /**
     * The versioned Content-Type given here replaces the media type of the serialised body.
     * featureHeader is sent unchanged as the feature header, and tenant fills the path.
     */
    @Headers("Requires-Bearer-Auth: true", "Content-Type: application/json;v=1")
    @POST("/applications/consumerorders/{tenant}")
    suspend fun createOrder(
        @Path(value = "tenant") tenant: String,
        @Header(value = "x-je-feature") featureHeader: String,
        @Body createOrderDetails: CreateOrderDetailsNetKong
    ): ResponseCreateOrderNetKong

    /**
     * GET consumer/me/orders/{tenant}/{orderId}/status
     */
    @GET("consumer/me/orders/{tenant}/{orderId}/status")
    @Headers("Requires-Bearer-Auth: true", "Accept-Version: 2019-05")
    suspend fun getOrderStatus(
        @Path(value = "tenant") tenant: String,
        @Path(value = "orderId") orderId: String
    ): ResponseInflightOrderNetKong

    /**
     * POST payment/checkout/{tenant}/orders/{orderId}
     */
    @Headers("Requires-Bearer-Auth: true")
    @POST("/payment/checkout/{tenant}/orders/{orderId}")
    suspend fun payWithGenericCheckout(
        @Path(value = "tenant") tenant: String,
        @Path(value = "orderId") orderId: String,
        @Body request: RequestGenericCheckout
    ): ResponseGenericCheckout

    /**
     * POST /consumers/me/{tenant}/baskets/{basketId}/ordertime
     */
    @Headers("Requires-Bearer-Auth: true")
    @POST("/consumers/me/{tenant}/baskets/{basketId}/ordertime")
    suspend fun setFulfilmentTimeSlot(
        @Path(value = "tenant") tenant: String,
        @Path("basketId") basketId: String,
        @Body fulfilmentTimeSlotUkNetKong: FulfilmentTimeslotUkNetKong
    ): ResponseSetFulfilmentTimeSlotNetKong

    /**
     * POST /consumers/me/{tenant}/baskets/{basketId}/orderaddress
     */
    @Headers("Requires-Bearer-Auth: true")
    @POST("/consumers/me/{tenant}/baskets/{basketId}/orderaddress")
    suspend fun updateContactDetails(
        @Path(value = "tenant") tenant: String,
        @Path("basketId") basketId: String,
        @Body contactDetailsUkNetKong: ContactDetailsUkNetKong
    ): ResponseUpdateContactDetailsNetKong
}
