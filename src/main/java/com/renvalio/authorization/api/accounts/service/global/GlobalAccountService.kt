/*
 * Retrofit interface whose two methods post to the same tenant-scoped consumers path and differ
 * only in request body and return type.
 */
package com.renvalio.authorization.api.accounts.service.global

import com.renvalio.authorization.api.accounts.service.global.model.CreateAccountRequest
import com.renvalio.authorization.api.accounts.service.global.model.CreateAccountResponse
import com.renvalio.authorization.api.accounts.service.global.model.CreateGuestAccountRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface GlobalAccountService {

    @POST("/consumers/{tenant}")
    suspend fun createAccount(
        @Path("tenant") tenant: String,
        @Body request: CreateAccountRequest
    ): Response<CreateAccountResponse>

    /**
     * Because the body is returned directly, Retrofit throws on a non-2xx status instead of
     * exposing the code.
     */
    @POST("/consumers/{tenant}")
    suspend fun createGuestAccount(
        @Path("tenant") tenant: String,
        @Body request: CreateGuestAccountRequest
    ): CreateAccountResponse
}
