package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * What the basket asks of the customer: products that can no longer be ordered, restrictions
 * such as alcohol, how much more to spend for the minimum order or an offer, and offers in reach.
 */
data class Prompts(
    @SerializedName("InvalidProducts") val invalidProducts: List<InvalidProducts>?,
    @SerializedName("Restrictions") val restrictions: List<Restriction>?,
    @SerializedName("SpendMore") val spendMore: SpendMore?,
    @SerializedName("Offers") val offers: List<Offer>?,
    @SerializedName("DiscountApplied") val discountApplied: DiscountApplied?,
    @SerializedName("RequiresOther") val requiresOther: Boolean?
)
