/*
 * Gson model holding a category's popular variations under PopularVariations.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class PopularCategory(
    @SerializedName("PopularVariations")
    val popularVariations: List<PopularVariations>
)
