/*
 * Retrofit interface for the INTL consumer API, called from coroutines since every method
 * suspends. A non-2xx reply throws HttpException, except in the two form-encoded opt-in updates,
 * which return Response<Unit> so the caller reads the status itself. Paths have no leading slash,
 * so they resolve under the base URL's path, unlike the UK service's absolute ones.
 */
package com.renvalio.consumer.api.service

import com.renvalio.consumer.api.service.model.IntlAccountCreditHistoryResponse
import com.renvalio.consumer.api.service.model.IntlAddNewAddressRequest
import com.renvalio.consumer.api.service.model.IntlAddNewAddressResponse
import com.renvalio.consumer.api.service.model.IntlAddress
import com.renvalio.consumer.api.service.model.IntlAddressesResponse
import com.renvalio.consumer.api.service.model.IntlApplyPaycodeRequest
import com.renvalio.consumer.api.service.model.IntlApplyPaycodeResponse
import com.renvalio.consumer.api.service.model.IntlChangePassword
import com.renvalio.consumer.api.service.model.IntlConsumer
import com.renvalio.consumer.api.service.model.IntlConsumerUpdateRequest
import com.renvalio.consumer.api.service.model.IntlConsumerUpdateResponse
import com.renvalio.consumer.api.service.model.IntlOptinFlowResponse
import com.renvalio.consumer.api.service.model.IntlTermsResponse
import com.renvalio.consumer.api.service.model.intl.NotificationPreferenceNet
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The signed-in consumer's endpoints on the INTL API. Each call but the opt-in flow, which the
 * sign-up form asks before anyone is signed in, is marked for the consumer's token, which the HTTP
 * client adds, so no call takes it.
 */
interface IntlConsumerService {

    @Headers("Requires-Bearer-Auth: true")
    @GET("consumer/me")
    suspend fun getUserDetails(): IntlConsumer

    /**
     * Partial update. The reply may carry per-field errors and says whether the token should be
     * refreshed.
     */
    @Headers("Requires-Bearer-Auth: true")
    @PATCH("consumer/me")
    suspend fun updateUserDetails(@Body intlConsumerUpdateRequest: IntlConsumerUpdateRequest): IntlConsumerUpdateResponse

    @Headers("Requires-Bearer-Auth: true")
    @GET("consumer/me/terms")
    suspend fun getTerms(@Query("tenant") tenant: String): IntlTermsResponse

    /**
     * The Retrofit converter serialises the terms string as the body. With no return type the
     * reply body is discarded, though a failure status still throws.
     */
    @Headers("Requires-Bearer-Auth: true")
    @POST("consumer/me/terms/accept")
    suspend fun acceptTerms(@Query("tenant") tenant: String, @Body terms: String)

    /**
     * The code goes both in the URL-encoded path and in the body.
     */
    @Headers("Requires-Bearer-Auth: true")
    @POST("consumer/me/paycode/{paycode}")
    suspend fun applyPaycode(
        @Path("paycode") paycode: String,
        @Body applyPaycodeRequest: IntlApplyPaycodeRequest
    ): IntlApplyPaycodeResponse

    /**
     * A null zipCode leaves the query out, so every address is returned.
     */
    @Headers("Requires-Bearer-Auth: true")
    @GET("consumer/me/address")
    suspend fun getAddresses(@Query("zipcode") zipCode: String?): IntlAddressesResponse

    /**
     * The reply's addressId is nullable, so the new id may be absent.
     */
    @Headers("Requires-Bearer-Auth: true")
    @POST("consumer/me/address")
    suspend fun addNewAddress(@Body intlAddNewAddressRequest: IntlAddNewAddressRequest): IntlAddNewAddressResponse

    /**
     * The id goes in the query and the full address in the body, e.g. updateAddress(5, a) PUTs
     * consumer/me/address?AddressId=5.
     */
    @Headers("Requires-Bearer-Auth: true")
    @PUT("consumer/me/address")
    suspend fun updateAddress(@Query("AddressId") addressId: Int, @Body intlAddress: IntlAddress): IntlAddress

    /**
     * Returns Unit, so an empty success body is accepted.
     */
    @Headers("Requires-Bearer-Auth: true")
    @DELETE("consumer/me/address")
    suspend fun deleteAddress(@Query("AddressId") addressId: Int)

    @Headers("Requires-Bearer-Auth: true")
    @GET("consumer/me/accountcredit/history")
    suspend fun readCreditHistory(): IntlAccountCreditHistoryResponse

    /**
     * Tenant and both passwords travel in the JSON body, not the URL.
     */
    @Headers("Requires-Bearer-Auth: true")
    @POST("consumer/me/changepassword")
    suspend fun changePassword(@Body intlChangePassword: IntlChangePassword)

    /**
     * Keyed by the INTL category name ("transactional", "marketing").
     */
    @Headers("Requires-Bearer-Auth: true")
    @GET("consumer/me/communication-preferences")
    suspend fun getNotificationPreferences(): Map<String, NotificationPreferenceNet>

    /**
     * Takes the same category-keyed map that getNotificationPreferences returns.
     */
    @Headers("Requires-Bearer-Auth: true")
    @POST("consumer/me/communication-preferences/update")
    suspend fun setUserPreferences(@Body intlPreferenceNet: Map<String, NotificationPreferenceNet>)

    @GET("consumer/me/optinflow")
    suspend fun getOptinFlowResponse(): IntlOptinFlowResponse

    /**
     * Sends RegistrationOptIn=true or false as a form field.
     */
    @FormUrlEncoded
    @Headers("Requires-Bearer-Auth: true")
    @PUT("consumer/me/optin")
    suspend fun updateMarketingUserOptInPreference(@Field("RegistrationOptIn") registrationOptIn: Boolean): Response<Unit>

    /**
     * Same handling as the opt-in call, with the PreRegistrationOptOut field.
     */
    @FormUrlEncoded
    @Headers("Requires-Bearer-Auth: true")
    @PUT("consumer/me/preoptout")
    suspend fun updateMarketingUserPreOptOutPreference(@Field("PreRegistrationOptOut") preRegistrationOptOut: Boolean): Response<Unit>
}
