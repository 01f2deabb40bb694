/*
 * Gson model of a legacy reorder reply: a nested Basket plus unavailable product IDs.
 */
package com.renvalio.reorder.api.model

import com.google.gson.annotations.SerializedName

data class LegacyReorderResponse(
    @SerializedName("Basket") val basket: Basket,
    @SerializedName("UnavailableProductIds") val unavailableProductIds: List<String>
)
