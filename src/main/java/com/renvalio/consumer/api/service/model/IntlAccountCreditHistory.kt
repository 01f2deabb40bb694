package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

/**
 * paycode and orderId are sent only for the entries they apply to.
 */
data class IntlAccountCreditHistory(
    @SerializedName("Date") val dateString: String,
    @SerializedName("Description") val description: String,
    @SerializedName("Amount") val amount: Float,
    @SerializedName("Type") val type: String,
    @SerializedName("Paycode") val paycode: String?,
    @SerializedName("OrderId") val orderId: Int?
)
