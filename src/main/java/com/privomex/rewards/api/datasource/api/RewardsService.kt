/*
 * Retrofit interface with three suspend calls under the current consumer's path for a tenant: read
 * the account credit balance, redeem a gift card PIN, and redeem a paycode. Each call puts the
 * tenant string into the path and sends a Requires-User-Auth header. The two POST calls send their
 * request object as the body and decode the matching response type.
 */
package com.privomex.rewards.api.datasource.api

import com.privomex.rewards.api.datasource.api.requests.RedeemGiftCardRequest
import com.privomex.rewards.api.datasource.api.requests.RedeemPaycodeRequest
import com.privomex.rewards.api.datasource.api.responses.CreditBalanceResponse
import com.privomex.rewards.api.datasource.api.responses.RedeemGiftCardResponse
import com.privomex.rewards.api.datasource.api.responses.RedeemPaycodeResponse
import network.ApiName
import network.AutocompleteListVisibility
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

internal interface RewardsService {

    /**
     * Only this call has an ApiName annotation. Its response holds the balance as one integer
     * value.
     */
    @Headers("Requires-User-Auth: true")
    @GET("/consumers/{tenant}/me/account-credit-balance")
    @AutocompleteListVisibility
    @ApiName("accountcreditapi")
    suspend fun getCreditBalance(
        @Path("tenant") tenant: String,
    ): CreditBalanceResponse

    /**
     * The parameter is named pin but takes a RedeemGiftCardRequest, whose code field goes out
     * under the JSON key pin.
     */
    @Headers("Requires-User-Auth: true")
    @POST("/consumers/{tenant}/me/giftcard-redemptions")
    @AutocompleteListVisibility
    suspend fun redeemGiftCard(
        @Path("tenant") tenant: String,
        @Body pin: RedeemGiftCardRequest,
    ): RedeemGiftCardResponse

    @Headers("Requires-User-Auth: true")
    @POST("/consumers/{tenant}/me/paycode-redemptions")
    @AutocompleteListVisibility
    suspend fun redeemPaycode(
        @Path("tenant") tenant: String,
        @Body paycode: RedeemPaycodeRequest,
    ): RedeemPaycodeResponse
}
