/*
 * Maps the JSON Type strings Variation and NoVariation to enum constants for Gson.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

enum class VariationType {
    @SerializedName("Variation")
    VARIATION,

    @SerializedName("NoVariation")
    NO_VARIATION
}
