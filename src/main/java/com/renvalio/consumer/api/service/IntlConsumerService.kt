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
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The signed-in consumer's endpoints on the INTL API. The token is added by the HTTP client, so no
 * call takes it.
 */
interface IntlConsumerService {

    @GET("consumer/me")
    suspend fun getUserDetails(): IntlConsumer

    @PATCH("consumer/me")
    suspend fun updateUserDetails(@Body intlConsumerUpdateRequest: IntlConsumerUpdateRequest): IntlConsumerUpdateResponse

    @GET("consumer/me/terms")
    suspend fun getTerms(@Query("tenant") tenant: String): IntlTermsResponse

    @POST("consumer/me/terms/accept")
    suspend fun acceptTerms(@Query("tenant") tenant: String, @Body terms: String)

    @POST("consumer/me/paycode/{paycode}")
    suspend fun applyPaycode(
        @Path("paycode") paycode: String,
        @Body applyPaycodeRequest: IntlApplyPaycodeRequest
    ): IntlApplyPaycodeResponse

    /**
     * A null zipCode leaves the query out, so every address is returned.
     */
    @GET("consumer/me/address")
    suspend fun getAddresses(@Query("zipcode") zipCode: String?): IntlAddressesResponse

    @POST("consumer/me/address")
    suspend fun addNewAddress(@Body intlAddNewAddressRequest: IntlAddNewAddressRequest): IntlAddNewAddressResponse

    @PUT("consumer/me/address")
    suspend fun updateAddress(@Query("AddressId") addressId: Int, @Body intlAddress: IntlAddress): IntlAddress

    @DELETE("consumer/me/address")
    suspend fun deleteAddress(@Query("AddressId") addressId: Int)

    @GET("consumer/me/accountcredit/history")
    suspend fun readCreditHistory(): IntlAccountCreditHistoryResponse

    @POST("consumer/me/changepassword")
    suspend fun changePassword(@Body intlChangePassword: IntlChangePassword)

    /**
     * Keyed by the INTL category name ("transactional", "marketing").
     */
    @GET("consumer/me/communication-preferences")
    suspend fun getNotificationPreferences(): Map<String, NotificationPreferenceNet>

    @POST("consumer/me/communication-preferences/update")
    suspend fun setUserPreferences(@Body intlPreferenceNet: Map<String, NotificationPreferenceNet>)

    @GET("consumer/me/optinflow")
    suspend fun getOptinFlowResponse(): IntlOptinFlowResponse

    @FormUrlEncoded
    @PUT("consumer/me/optin")
    suspend fun updateMarketingUserOptInPreference(@Field("RegistrationOptIn") registrationOptIn: Boolean): Response<Unit>

    @FormUrlEncoded
    @PUT("consumer/me/preoptout")
    suspend fun updateMarketingUserPreOptOutPreference(@Field("PreRegistrationOptOut") preRegistrationOptOut: Boolean): Response<Unit>
}
