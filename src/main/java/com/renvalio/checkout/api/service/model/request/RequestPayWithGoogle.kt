/*
 * Holds a Google Pay token, payment provider name, async notification flag and optional voucher
 * code, which Gson serialises under capitalised JSON keys.
 */
package com.renvalio.checkout.api.service.model.request

import com.google.gson.annotations.SerializedName

data class RequestPayWithGoogle(
    @SerializedName("GooglePayToken")
    val googlePayToken: String,
    @SerializedName("PaymentServiceProvider")
    val paymentServiceProvider: String,
    @SerializedName("AsyncNotificationAllowed")
    val asyncNotificationAllowed: Boolean,
    @SerializedName("VoucherCode")
    val voucherCode: String? = null,
)
