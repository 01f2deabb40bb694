package com.renvalio.serp.screen.model.tracker

/**
 * What the restaurant tracker is told when a restaurant is opened from the results: where the
 * search was, who searched and when. Times are ISO 8601.
 */
data class RestaurantTrackRequest(
    val lat: String?,
    val lng: String?,
    val system: String,
    val iid: String,
    val juid: String?,
    val ts: String,
    val lastSearchApiCall: String,
    val conversationId: String,
    val isSponsoredListingChecked: Boolean,
    val outcode: String
)
