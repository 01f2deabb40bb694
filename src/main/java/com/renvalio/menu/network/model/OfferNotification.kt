package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

/**
 * An offer of a restaurant as a text to show. description may be missing or blank.
 */
data class OfferNotification(
    @SerializedName("Description")
    val description: String?,
    @SerializedName("OfferType")
    val offerType: String
)
