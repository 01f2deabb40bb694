/*
 * A cuisine's display name and SEO name, read by Gson.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class CuisineType(
    @SerializedName("Name")
    val name: String,
    @SerializedName("SeoName")
    val seoName: String
)
