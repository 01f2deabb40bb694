/*
 * Wraps the single Amount value of an applied discount.
 */
package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName

data class DiscountApplied(
    @SerializedName("Amount") val amount: Double
)
