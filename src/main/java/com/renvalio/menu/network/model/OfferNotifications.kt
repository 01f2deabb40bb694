/*
 * Wraps the OfferNotifications JSON array.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class OfferNotifications(
    @SerializedName("OfferNotifications")
    val offerNotifications: List<OfferNotification>
) {
    companion object {
        /**
         * A shared instance with no offers, for use when there is nothing to show.
         */
        val EMPTY = OfferNotifications(emptyList())
    }
}
