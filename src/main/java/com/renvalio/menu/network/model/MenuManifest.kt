package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

/**
 * The restaurant's menu manifest as served from the menu CDN. itemsUrl and itemDetailsUrl are
 * paths relative to the same CDN.
 */
data class MenuManifest(
    @SerializedName("RestaurantId")
    val restaurantId: String,
    @SerializedName("RestaurantInfo")
    val restaurantInfo: RestaurantInfo,
    @SerializedName("Menus")
    val menus: List<Menu>,
    @SerializedName("ItemsUrl")
    val itemsUrl: String,
    @SerializedName("ItemDetailsUrl")
    val itemDetailsUrl: String
)
