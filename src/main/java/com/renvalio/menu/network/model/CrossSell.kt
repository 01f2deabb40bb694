package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

/**
 * Products recommended for the basket. Promoted recommendations are shown under bannerTitle,
 * the others under title.
 */
data class CrossSell(
    @SerializedName("RestaurantId")
    val restaurantId: Int,
    @SerializedName("Title")
    val title: String,
    @SerializedName("BannerTitle")
    val bannerTitle: String,
    @SerializedName("Recommendations")
    val recommendations: List<CrossSellRecommendation>
)
