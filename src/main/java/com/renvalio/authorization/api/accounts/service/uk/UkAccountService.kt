package com.renvalio.authorization.api.accounts.service.uk

import com.renvalio.authorization.api.accounts.service.uk.model.CreateAccountRequest
import com.renvalio.authorization.api.accounts.service.uk.model.CreateAccountResponse
import com.renvalio.authorization.api.accounts.service.uk.model.CustomerDetailsResponse
import com.renvalio.authorization.api.accounts.service.uk.model.TermsInfo
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Calls return Deferred, which needs a Deferred call adapter in Retrofit; /consumer serves both
 * creation (POST) and details lookup (GET).
 */
interface UkAccountService {

    /**
     * Saves new user account using details provided.
     */
    @POST("/consumer")
    fun createAccount(@Body request: CreateAccountRequest): Deferred<Response<CreateAccountResponse>>

    /**
     * Gets the terms number and corresponding URL.
     */
    @GET("/terms")
    fun getTerms(): Deferred<Response<TermsInfo>>

    /**
     * Gets customer details from /consumer api
     */
    @GET("/consumer")
    fun getCustomerDetails(): Deferred<Response<CustomerDetailsResponse>>
}
