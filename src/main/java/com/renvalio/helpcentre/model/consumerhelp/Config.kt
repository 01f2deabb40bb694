/*
 * Server setting that says whether personalised help is switched on.
 */
package com.renvalio.helpcentre.model.consumerhelp

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("isPersonalisedHelpEnabled")
    val isPersonalisedHelpEnabled: Boolean
)
