/*
 * Runs one help API request at a time and reports its progress through consumerApiFlowData.
 * chapiGet and chapiPost post LOADING, then hand this object to ConsumerHelpApiService as the
 * listener. The service answers through onFailure, which logs the error and posts ERROR, or
 * through the three-argument onFlowResponse. That callback stores displayData, responseType and
 * modals before posting SUCCESS, so observers read those fields only after seeing SUCCESS.
 */
package com.renvalio.helpcentre.ui.order.chapi.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalio.helpcentre.log.ChapiLog
import com.renvalio.helpcentre.model.consumerhelp.DisplayData
import com.renvalio.helpcentre.model.consumerhelp.ResponseType
import com.renvalio.helpcentre.model.consumerhelp.StepResponse
import com.renvalio.helpcentre.network.ConsumerHelpApiService
import com.renvalio.helpcentre.network.listener.CustomisationFlowListener
import com.renvalio.kirk.Kirk

internal class ConsumeHelpApiFlowViewModel(private val consumerHelpApiService: ConsumerHelpApiService,
                                           private val kirk: Kirk) : ViewModel(), CustomisationFlowListener {

    private val _consumerApiFlowData: MutableLiveData<ConsumerHelpApiFlowStep> = MutableLiveData()
    val consumerApiFlowData: LiveData<ConsumerHelpApiFlowStep>
        get() = _consumerApiFlowData

    var data: Any? = null
    var url: String? = null
    var method: String? = null
    var displayData: DisplayData? = null
    var modals: Map<String, StepResponse> = mapOf()
    /**
     * This is lateinit and set only in the three-argument onFlowResponse, so reading it before
     * that callback throws UninitializedPropertyAccessException.
     */
    lateinit var responseType: ResponseType

    fun chapiGet(url: String?) {
        _consumerApiFlowData.postValue(ConsumerHelpApiFlowStep.loading())
        // A null url throws here, after LOADING has already been posted.
        consumerHelpApiService.getRequest(url!!, this)
    }

    fun chapiPost(url: String, data: Any?) {
        _consumerApiFlowData.postValue(ConsumerHelpApiFlowStep.loading())
        consumerHelpApiService.postRequest(url, data, this)
    }

    fun checkData() {
        // A current SUCCESS step is posted again so that new observers receive it. Null, ERROR and
        // LOADING all become LOADING. The check reads value, which does not yet include posts
        // still pending.
        if (_consumerApiFlowData.value != null && _consumerApiFlowData.value!!.status == ConsumerHelpApiFlowStep.Status.SUCCESS) {
            _consumerApiFlowData.postValue(_consumerApiFlowData.value)
        } else {
            _consumerApiFlowData.postValue(ConsumerHelpApiFlowStep.loading())
        }
    }

    override fun onFailure(code: Int, reason: String) {
        kirk.log(ChapiLog.chapiError("ChApi", code.toString(), reason));
        _consumerApiFlowData.postValue(ConsumerHelpApiFlowStep.error())
    }

    override fun onFlowResponse(displayData: DisplayData, responseType: ResponseType) {
        // The two-argument callback stores no fields and posts no step here; only the interface
        // default runs.
        super.onFlowResponse(displayData, responseType)
    }

    override fun onFlowResponse(displayData: DisplayData, responseType: ResponseType, modals: Map<String, StepResponse>) {
        this.modals = modals
        this.displayData = displayData
        this.responseType = responseType

        // The fields are assigned first so an observer reacting to SUCCESS sees this response's
        // data.
        _consumerApiFlowData.postValue(ConsumerHelpApiFlowStep.success())
    }
}
