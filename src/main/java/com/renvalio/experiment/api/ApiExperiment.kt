/*
 * Gson model of one experiment, with each field bound to its capitalised JSON key.
 */
package com.renvalio.experiment.api

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave non-null fields null when their keys are missing, so ValidateApiExperimentUseCase
 * rechecks them.
 */
data class ApiExperiment<out T>(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Variant")
    val variant: T,
    @SerializedName("UseBackendHttpHeaders")
    val useBackendHttpHeaders: Boolean,
    @SerializedName("AssociatedTicket")
    val associatedTicket: String?,
    @SerializedName("Version")
    val version: Int?,
    @SerializedName("IsTrackingDisabled")
    val isTrackingDisabled: Boolean?
)
