/*
 * Declares the Retrofit endpoints for INTL account creation, password recovery and social-provider
 * lookup. The tenant reaches the server in a different way for each call: in form fields for
 * createUser, inside the JSON body for the two password calls, and as the Accept-Tenant header for
 * getSocialProviders.
 */
package com.renvalio.authorization.api.accounts.service.intl

import com.renvalio.authorization.api.accounts.service.intl.model.ForgotPasswordRequest
import com.renvalio.authorization.api.accounts.service.intl.model.IntlSocialProvidersResponse
import com.renvalio.authorization.api.accounts.service.intl.model.ResetPasswordRequest
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Account endpoints of the INTL API. Calls return the raw Response, so the client reads the
 * status code itself.
 */
interface IntlAccountService {

    /**
     * The form fields come from CreateAccountParams.
     */
    @FormUrlEncoded
    @POST("consumer/account")
    fun createUser(@FieldMap params: Map<String, String>): Deferred<Response<ResponseBody>>

    /**
     * No body is parsed here, and the request carries Email, Tenant and DeviceType as JSON.
     */
    @POST("consumer/account/forgotpassword")
    fun postForgotPasswordRequest(@Body request: ForgotPasswordRequest): Deferred<Response<Void>>

    /**
     * The token is placed in the URL path, which Retrofit encodes by default. The new password and
     * the tenant travel in the body.
     */
    @POST("consumer/account/resetpassword/{token}")
    fun postResetPasswordRequest(
        @Path("token") token: String,
        @Body request: ResetPasswordRequest
    ): Deferred<Response<Void>>

    /**
     * Only this call suspends directly instead of returning a Deferred.
     */
    @GET("consumer/account/socialproviders")
    suspend fun getSocialProviders(@Header("Accept-Tenant") tenant: String): Response<IntlSocialProvidersResponse>
}
