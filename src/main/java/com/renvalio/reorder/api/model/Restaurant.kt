/*
 * Same mapping as IntlRestaurantStatus, but the offline flag comes from the IsTempOffline JSON
 * key.
 */
package com.renvalio.reorder.api.model

import com.google.gson.annotations.SerializedName

data class Restaurant(
    @SerializedName("IsOpenNow") val isOpenNow: Boolean,
    @SerializedName("IsTempOffline") val isTemporarilyOffline: Boolean
) {
    fun toRestaurantStatus() =
        RestaurantStatus(isOpenNow, isTemporarilyOffline)
}
