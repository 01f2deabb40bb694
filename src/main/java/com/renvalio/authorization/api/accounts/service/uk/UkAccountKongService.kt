/*
 * Declares the suspend Retrofit calls of the UK password-reset flow. resetPassword starts a reset
 * for a tenant, and changePassword then sets the new password under the reset token. Both return a
 * body-less Response. Because the paths start with "/", they resolve from the host root rather
 * than below any base URL path.
 */
package com.renvalio.authorization.api.accounts.service.uk

import com.renvalio.authorization.api.accounts.service.uk.model.ChangePasswordRequest
import com.renvalio.authorization.api.accounts.service.uk.model.ResetPasswordRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UkAccountKongService {

    companion object {
        const val TOKEN = "token"
        const val TENANT = "tenant"
    }

    /**
     * Resets password for the user using a new password
     */
    @PUT("/consumers/{tenant}/password-resets/{token}")
    suspend fun changePassword(
        @Path(TOKEN) token: String,
        @Body password: ChangePasswordRequest,
        @Path(TENANT) tenant: String
    ): Response<Void>

    /**
     * Sends reset password request to server.
     */
    @POST("/consumers/{tenant}/password-resets")
    suspend fun resetPassword(
        @Body request: ResetPasswordRequest,
        @Path(TENANT) tenant: String
    ): Response<Void>
}
