/*
 * A list of variation ids read from the VariationIds key.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class PopularVariations(
    @SerializedName("VariationIds")
    val variationIds: List<String>
)
