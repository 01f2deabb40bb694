package com.renvalio.helpcentre.network.listener

import com.renvalio.helpcentre.model.consumerhelp.DisplayData
import com.renvalio.helpcentre.model.consumerhelp.ResponseType
import com.renvalio.helpcentre.model.consumerhelp.StepResponse

interface CustomisationFlowListener {
    fun onFlowResponse(displayData: DisplayData, responseType: ResponseType, modals: Map<String, StepResponse>)

    /**
     * For a step shown again without a new response; does nothing unless overridden.
     */
    fun onFlowResponse(displayData: DisplayData, responseType: ResponseType) {}
    fun onFailure(code: Int, reason: String)
}
