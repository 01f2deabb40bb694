/*
 * Gson maps the JSON string "Variation" to VARIATION.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

enum class CrossSellVariationType {
    @SerializedName("Variation")
    VARIATION
}
