/*
 * Gson-mapped restaurant status response whose nested open and temporarily-offline flags, plus its
 * own reorderable flag, are flattened into a RestaurantStatus.
 */
package com.renvalio.reorder.api.model

import com.google.gson.annotations.SerializedName

data class UkRestaurantStatus(
    @SerializedName("Restaurant") val restaurant: Restaurant,
    @SerializedName("IsReorderable") val isReorderable: Boolean
) {

    fun toRestaurantStatus() =
        RestaurantStatus(
            restaurant.isOpenNow,
            restaurant.isTemporarilyOffline,
            isReorderable
        )

}
