package com.renvalio.checkout.api.service.model.response.uk

import com.google.gson.annotations.SerializedName

/**
 * One way to pay for the basket or order, with the amounts that apply when it is chosen.
 */
data class PaymentOptionNet(
    @SerializedName("PaymentType")
    val paymentType: String,
    @SerializedName("PaymentOptionType")
    val paymentOptionType: String,
    @SerializedName("Fee")
    val fee: Double,
    @SerializedName("Total")
    val total: Double,
    @SerializedName("VoucherDiscountAmount")
    val voucherDiscountAmount: Double,
    @SerializedName("BalanceOutstanding")
    val balanceOutstanding: Double
)
