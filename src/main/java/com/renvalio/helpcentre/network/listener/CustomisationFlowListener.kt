package com.renvalio.helpcentre.network.listener

import com.renvalio.helpcentre.model.consumerhelp.DisplayData
import com.renvalio.helpcentre.model.consumerhelp.ResponseType
import com.renvalio.helpcentre.model.consumerhelp.StepResponse

interface CustomisationFlowListener {
    /**
     * modals defaults to empty, so callers without modal steps can omit it.
     */
    fun onFlowResponse(displayData: DisplayData, responseType: ResponseType, modals: Map<String, StepResponse> = emptyMap())
    fun onFailure(code: Int, reason: String)
}
