/*
 * Gson model of international restaurant availability, mapped to RestaurantStatus with reorderable
 * left at its default true.
 */
package com.renvalio.reorder.api.model

import com.google.gson.annotations.SerializedName

data class IntlRestaurantStatus(
    @SerializedName("IsOpenNow") val isOpenNow: Boolean,
    @SerializedName("IsTemporarilyOffline") val isTemporarilyOffline: Boolean
) {
    fun toRestaurantStatus() =
        RestaurantStatus(isOpenNow, isTemporarilyOffline)
}
