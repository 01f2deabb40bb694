/*
 * Top-level wrapper for the ReorderVariations JSON array of past-ordered variations.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class ReorderVariations(
    @SerializedName("ReorderVariations")
    val reorderVariations: List<ReorderVariation>
)
