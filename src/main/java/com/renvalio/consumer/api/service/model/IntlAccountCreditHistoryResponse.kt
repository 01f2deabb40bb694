/*
 * Gson shape of the credit history reply: the current balance and its entries.
 */
package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

data class IntlAccountCreditHistoryResponse(
    @SerializedName("Balance") val balance: Float,
    @SerializedName("History") val history: List<IntlAccountCreditHistory>
)
