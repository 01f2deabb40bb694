package com.renvalio.helpcentre.model.consumerhelp

import com.google.gson.annotations.SerializedName

/**
 * The answer of a flow request: the step to show now, and the steps its actions may open as
 * modals, by key.
 */
data class ConsumeHelpApiFlowResponse(
    @SerializedName("stepResponse")
    val stepResponse: StepResponse,
    @SerializedName("modals")
    private val _modals: Map<String, StepResponse>?
) {
    val modals: Map<String, StepResponse> get() = _modals.orEmpty()
}
