/*
 * Gson model of the restaurant details carried by the menu manifest: names, time zone, location,
 * cuisine types, flags, and allergen and alcohol licence data. Only logoUrl and tags are declared
 * nullable, so callers must handle those two being absent. newUntilDate stays a raw String and is
 * not parsed here.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class RestaurantInfo(
    @SerializedName("Name")
    val name: String,
    @SerializedName("SeoName")
    val seoName: String,
    @SerializedName("TimeZone")
    val timeZone: String,
    @SerializedName("AllergenPhoneNumber")
    val allergenPhoneNumber: String,
    @SerializedName("Location")
    val location: Location,
    @SerializedName("LogoUrl")
    val logoUrl: String?,
    @SerializedName("CuisineTypes")
    val cuisineTypes: List<CuisineType>,
    @SerializedName("Tags")
    val tags: List<String>?,
    @SerializedName("NewUntilDate")
    val newUntilDate: String,
    @SerializedName("IsOffline")
    val isOffline: Boolean,
    @SerializedName("IsHalal")
    val isHalal: Boolean,
    @SerializedName("AllergenUrl")
    val allergenUrl: String,
    @SerializedName("AlcoholLicenseId")
    val alcoholLicenseId: String
)
