package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

/**
 * productId is the recommended variation, parentItemId the menu item it belongs to.
 */
data class CrossSellRecommendation(
    @SerializedName("ProductId")
    val productId: String,
    @SerializedName("ParentItemId")
    val parentItemId: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("ImageUrl")
    val imageUrl: String,
    @SerializedName("Price")
    val price: Double,
    @SerializedName("IsComplex")
    val isComplex: Boolean,
    @SerializedName("IsPromoted")
    val isPromoted: Boolean,
    @SerializedName("VariationType")
    val variationType: CrossSellVariationType?
)
