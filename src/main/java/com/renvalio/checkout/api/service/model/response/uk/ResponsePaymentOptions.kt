/*
 * Payment options for the basket, together with the fee text, the voucher code and its error keys,
 * and a Braintree client token. Every member may be null.
 */
package com.renvalio.checkout.api.service.model.response.uk

import com.google.gson.annotations.SerializedName

data class ResponsePaymentOptions(
    @SerializedName("PaymentOptions")
    val paymentOptions: List<PaymentOptionNet>?,
    @SerializedName("FeeText")
    val feeText: String?,
    @SerializedName("VoucherCode")
    val voucherCode: String?,
    @SerializedName("VoucherErrorKeys")
    val voucherErrorKeys: List<String>?,
    @SerializedName("BraintreeClientToken")
    val braintreeClientToken: String?
)
