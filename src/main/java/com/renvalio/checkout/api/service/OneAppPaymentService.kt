/*
 * Declares Retrofit endpoints under /payment/{tenant}: listing a partner's payment options for a
 * service type, authorizing a payment with a chosen method, cancelling a payment, and deleting
 * stored one-click details for a payment type. cancelPayment and deleteOneClickPaymentDetails
 * return Response<Void>, so their outcome is read from the status code alone and no body is
 * parsed. The other two return parsed bodies and throw on a non-2xx status.
 */
package com.renvalio.checkout.api.service

import com.renvalio.checkout.api.model.request.PaymentProviderAuthoriseRequest
import com.renvalio.checkout.api.model.response.PaymentOptionPartnersResponse
import com.renvalio.checkout.api.model.response.PaymentProviderAuthoriseResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import network.Wrapped

internal interface OneAppPaymentService {

    /**
     * serviceType is required and is appended as a query parameter. Accept-Language is passed per
     * call.
     */
    @Wrapped
    @Headers("Requires-User-Auth: true")
    @GET("/payment/{tenant}/partners/{partnerId}/options")
    suspend fun getPaymentOptionPartners(
        @Path(value = "tenant") tenant: String,
        @Path(value = "partnerId") partnerId: String,
        @Query(value = "serviceType") serviceType: String,
        @Header("Accept-Language") acceptLanguageHeaderValue: String
    ): PaymentOptionPartnersResponse

    /**
     * The request object is serialized as the POST body, and the parsed authorization response is
     * returned.
     */
    @Wrapped
    @Headers("Requires-User-Auth: true")
    @POST("/payment/{tenant}/authorize")
    suspend fun payWithSelectedPaymentMethod(
        @Path(value = "tenant") tenant: String,
        @Body request: PaymentProviderAuthoriseRequest,
        @Header("Accept-Language") acceptLanguageHeaderValue: String
    ): PaymentProviderAuthoriseResponse

    /**
     * The payment id fills the {id} segment. A failed cancel shows up in the Response status, not
     * as an exception.
     */
    @Wrapped
    @Headers("Requires-User-Auth: true", "Error-Reponse: true")
    @POST("/payment/{tenant}/payments/{id}/cancel")
    suspend fun cancelPayment(
        @Path(value = "tenant") tenant: String,
        @Path(value = "id") paymentId: String
    ): Response<Void>

    @Wrapped
    @Headers("Requires-User-Auth: true", "Error-Reponse: true")
    @DELETE("/payment/{tenant}/options/{paymentType}/oneclickpaymentdetails")
    suspend fun deleteOneClickPaymentDetails(
        @Path(value = "tenant") tenant: String,
        @Path(value = "paymentType") paymentType: String
    ): Response<Void>
}
