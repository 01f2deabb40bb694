/*
 * A restaurant found by its seo name: its numeric id, display name and seo name.
 */
package com.renvalio.reviews.model

import com.google.gson.annotations.SerializedName

data class SeoRestaurant(
    @SerializedName("Id") val id: Long,
    @SerializedName("Name") val name: String,
    @SerializedName("UniqueName") val uniqueName: String
)
