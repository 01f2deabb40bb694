package com.renvalio.home.data

/**
 * A carousel of cuisines. Outside the UK only the cuisines and the conversation id are known.
 */
data class DisplayCuisinesRow(
    val cuisineSetId: String? = null,
    val name: String? = null,
    val type: String? = null,
    val cuisines: List<DisplayCuisine>,
    val trackingId: String? = null,
    val conversationId: String
)
