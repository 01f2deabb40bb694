/*
 * Models one item of an address-find response as Gson reads it; every field is nullable and
 * defaults to null, so missing keys stay null.
 */
package com.renvalio.location.api.model.models.apidata

import androidx.annotation.VisibleForTesting

import com.google.gson.annotations.SerializedName

/**
 * VisibleForTesting is only a lint hint and does not restrict access.
 */
@VisibleForTesting
data class ApiFindAddressItem(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("Highlight")
    val highlight: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("Error")
    val error: String? = null,
    @SerializedName("Cause")
    val cause: String? = null,
    @SerializedName("Resolution")
    val resolution: String? = null
)
