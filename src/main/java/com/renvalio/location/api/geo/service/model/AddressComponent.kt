/*
 * Gson model for one part of an address, mapping snake_case JSON names to Kotlin properties; types
 * is a list of string tags.
 */
package com.renvalio.location.api.geo.service.model

import com.google.gson.annotations.SerializedName

data class AddressComponent(
    @SerializedName("long_name")
    val longName: String,
    @SerializedName("short_name")
    val shortName: String,
    @SerializedName("types")
    val types: List<String>
)
