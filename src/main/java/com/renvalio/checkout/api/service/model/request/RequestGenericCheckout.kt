/*
 * Top-level generic checkout request: the payment option type, a payment option id and voucher
 * code that may each be null, and the nested action.
 */
package com.renvalio.checkout.api.service.model.request

import com.google.gson.annotations.SerializedName

data class RequestGenericCheckout(
    @SerializedName("paymentOptionType")
    val paymentOptionType: String,
    @SerializedName("paymentOptionId")
    val paymentOptionId: String?,
    @SerializedName("voucherCode")
    val voucherCode: String?,
    @SerializedName("action")
    val action: GenericCheckoutAction
)
