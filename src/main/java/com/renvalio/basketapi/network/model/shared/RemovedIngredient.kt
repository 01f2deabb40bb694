/*
 * Gson model of a removed ingredient, holding only its "Details" text.
 */
package com.renvalio.basketapi.network.model.shared

import com.google.gson.annotations.SerializedName

data class RemovedIngredient(
    @SerializedName("Details") val details: String
)
