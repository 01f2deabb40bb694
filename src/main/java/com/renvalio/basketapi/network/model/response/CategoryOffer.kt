/*
 * A discount value tied to one menu category through its category id.
 */
package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName

data class CategoryOffer(
    @SerializedName("CategoryId") val categoryId: String,
    @SerializedName("DiscountValue") val discountValue: Double
)
