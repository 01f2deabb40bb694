/*
 * Retrofit interface with one suspend GET that fetches the tenant's wallet as a
 * VouchersWalletResponse, sending the Requires-User-Auth header with the tenant in the path.
 */
package com.privomex.rewards.api.datasource.api

import com.privomex.rewards.api.datasource.api.responses.VouchersWalletResponse
import network.AutocompleteListVisibility
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

internal interface VouchersService {

    @Headers("Requires-User-Auth: true")
    @GET("/consumers/{tenant}/wallet")
    @AutocompleteListVisibility
    suspend fun getVouchersWallet(
        @Path("tenant") tenant: String,
    ): VouchersWalletResponse
}
