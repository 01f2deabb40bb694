package com.renvalio.serp.screen.model.models.data

import kotlinx.serialization.Serializable

/**
 * amount holds the fixed discount when there is one, else the percentage.
 */
@Serializable
data class Deal(
    val offerType: String,
    val offer: String,
    val amount: Double,
    val qualifyingValue: Double,
    val earned: Boolean,
    val description: String?
)
