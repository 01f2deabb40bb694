/*
 * Bundles carousel tracking ids, a list size and a content-id lookup, with empty-string defaults.
 */
package com.renvalio.analytics.carousel

data class CarouselTrackingParams(
    val conversationId: String? = "",
    val componentId: String? = "",
    val componentTrackingId: String? = "",
    val listSize: Int,
    val getContentId: (position: Int) -> String = { "" }
)
