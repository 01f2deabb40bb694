/*
 * Models one address from a retrieve response as Gson reads it: up to five lines plus company,
 * city and postal code, all nullable strings defaulting to null.
 */
package com.renvalio.location.api.model.models.apidata

import androidx.annotation.VisibleForTesting

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude come from the generic Field1 and Field2 keys and stay strings, so callers
 * must parse them and handle null or non-numeric text.
 */
@VisibleForTesting
data class ApiRetrieveAddressItem(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Company")
    val company: String? = null,
    @SerializedName("Line1")
    val line1: String? = null,
    @SerializedName("Line2")
    val line2: String? = null,
    @SerializedName("Line3")
    val line3: String? = null,
    @SerializedName("Line4")
    val line4: String? = null,
    @SerializedName("Line5")
    val line5: String? = null,
    @SerializedName("City")
    val city: String? = null,
    @SerializedName("PostalCode")
    val postalCode: String? = null,
    @SerializedName("Field1")
    val latitude: String? = null,
    @SerializedName("Field2")
    val longitude: String? = null,
    @SerializedName("Error")
    val error: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("Cause")
    val cause: String? = null,
    @SerializedName("Resolution")
    val resolution: String? = null
)
