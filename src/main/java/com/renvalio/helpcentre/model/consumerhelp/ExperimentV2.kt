/*
 * Details of an experiment as the server reports them, which Gson reads from the annotated JSON
 * keys. Every field is nullable and stays null when its key is absent.
 */
package com.renvalio.helpcentre.model.consumerhelp

import com.google.gson.annotations.SerializedName

data class ExperimentV2(
    @SerializedName("experimentId")
    val experimentId: String?,
    @SerializedName("experimentName")
    val experimentName: String?,
    @SerializedName("experimentVariantName")
    val experimentVariantName: String?,
    @SerializedName("experimentParentId")
    val experimentParentId: String?,
    @SerializedName("experimentPlatform")
    val experimentPlatform: String?,
    @SerializedName("experimentVersion")
    val experimentVersion: String?
)
