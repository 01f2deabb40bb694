/*
 * Bundles the restaurant list, personalised cuisines and a conversation id, while the district and
 * promoted placement may be null.
 */
package com.renvalio.serp.screen.model.models.data

data class SerpResponse(
    val restaurants: List<Restaurant>,
    val personalisedCuisines: List<String>,
    val addressDistrict: String?,
    val conversationId: String,
    val promotedPlacement: PromotedPlacement?
)
