/*
 * Keeps one ValreNiaData in LiveData, starting as the all-default instance, and on each UI event
 * rebuilds it with copy so only the named fields change. SetOrderInfo replaces every order field.
 * FlipContent changes only the content. The show and dismiss events log without touching the
 * state. Logging reads the order and restaurant ids held at that moment, so events sent before
 * SetOrderInfo report the default ids.
 */
package com.renvalio.home.valrenia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalio.home.valrenia.model.ValreNiaData
import com.renvalio.home.valrenia.model.ValreNiaEventLogger
import com.renvalio.home.valrenia.view.FlipContent
import com.renvalio.home.valrenia.view.LogDialogDismiss
import com.renvalio.home.valrenia.view.LogDialogShow
import com.renvalio.home.valrenia.view.SetOrderInfo
import com.renvalio.home.valrenia.view.ValreNiaContent
import com.renvalio.home.valrenia.view.ValreNiaUiEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * Holds what the recent-order feedback dialog shows. Order details move it from LOADING to the
 * first question; each answer flips it to the content the answer names and is logged.
 */
@ExperimentalCoroutinesApi
class ValreNiaViewModel(
    private val valreNiaEventLogger: ValreNiaEventLogger
) : ViewModel() {

    private val _valreNiaData = MutableLiveData(ValreNiaData())
    val valreNiaData: LiveData<ValreNiaData> = _valreNiaData

    /**
     * Falls back to a fresh default instance if the LiveData holds null, so copy always has a
     * base.
     */
    private val data: ValreNiaData
        get() = _valreNiaData.value ?: ValreNiaData()

    /**
     * Writes value directly, so it must be called on the main thread, as MutableLiveData.setValue
     * requires.
     */
    fun sendUiEvent(event: ValreNiaUiEvent) {
        when (event) {
            is SetOrderInfo -> _valreNiaData.value = data.copy(
                valreNiaContent = ValreNiaContent.QUESTION_ONE,
                orderId = event.orderId,
                restaurantId = event.restaurantId,
                restaurantName = event.restaurantName,
                restaurantLogoUrl = event.restaurantLogoUrl,
                customerName = event.customerName,
                daysSinceOrderPlaced = event.daysSinceOrderPlaced
            )
            is FlipContent -> {
                _valreNiaData.value = data.copy(valreNiaContent = event.valreNiaContent)
                log(event.eventSource.eventLabel)
            }
            LogDialogShow -> log(EVENT_LABEL_SHOW)
            LogDialogDismiss -> log(EVENT_LABEL_DISMISS)
        }
    }

    /**
     * Reads the ids before launching, so a later SetOrderInfo cannot change what this event
     * reports. The coroutine is cancelled with viewModelScope when the view model is cleared.
     */
    private fun log(eventLabel: String) {
        val orderId = data.orderId
        val restaurantId = data.restaurantId
        viewModelScope.launch {
            valreNiaEventLogger.logValreNiaEvent(eventLabel, orderId, restaurantId)
        }
    }

    companion object {
        const val EVENT_LABEL_SHOW = "dialog_shown"
        const val EVENT_LABEL_DISMISS = "dialog_dismissed"
    }
}
