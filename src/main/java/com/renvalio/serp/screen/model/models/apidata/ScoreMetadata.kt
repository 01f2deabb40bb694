/*
 * Decodes an optional average user rating and last-rated text; a missing key leaves its field null
 * through the defaults.
 */
package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScoreMetadata(
    @SerialName("UsersAverageRating")
    val usersAverageRating: Double? = null,
    @SerialName("LastRated")
    val lastRated: String? = null,
)
