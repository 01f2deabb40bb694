/*
 * Holds the onboarding UI state and relays location errors to the activity. On creation it
 * launches a coroutine that replaces Initial with the graph returned by
 * constructOnboardingContentGraph. The activity must call observeLocationErrors to start
 * collecting location error pairs. Each pair goes through LocationErrorCollector back into
 * emitLocationError, which posts a wrapped Boolean on locationErrors. handleLocationError passes a
 * thrown error to its use case along with a fixed set of errors and actions.
 */
package com.renvalio.onboarding.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import l50.HandleLocationErrorUseCase
import l50.LocationActivityResultHelper
import l50.ObserveLocationErrorUseCase

import app.location.error.ErrorAction
import app.location.error.LocationError

import app.livedata.SingleLiveEvent

internal class OnboardingViewModel(
    private val constructOnboardingContentGraph: ConstructOnboardingContentGraph,
    private val handleLocationErrorUseCase: HandleLocationErrorUseCase,
    private val observeLocationErrorUseCase: ObserveLocationErrorUseCase,
    private val locationActivityResultHelper: LocationActivityResultHelper
) : ViewModel() {

    private val mutableState = MutableStateFlow<OnboardingState>(OnboardingState.Initial)
    val state: StateFlow<OnboardingState>
        get() = mutableState

    private val mutableLocationErrors = MutableLiveData<SingleLiveEvent<Boolean>>()
    val locationErrors: LiveData<SingleLiveEvent<Boolean>>
        get() = mutableLocationErrors

    init {
        viewModelScope.launch {
            mutableState.value = constructOnboardingContentGraph()
        }
    }

    /**
     * Returns the use case's Boolean result. The six Actions arguments are positional, so their
     * order must match the Actions constructor.
     */
    fun handleLocationError(activity: OnboardingActivity, error: Throwable): Boolean {
        return handleLocationErrorUseCase.invoke(
            locationActivityResultHelper,
            activity,
            error,
            actions = HandleLocationErrorUseCase.Actions(
                LocationError.LOCATION_RATIONALE,
                ErrorAction.SETTINGS,
                LocationError.LOCATION_PRECISE_PERMISSION_REQUIRED_SEARCH,
                LocationError.LOCATION_PRECISE_PERMISSION_REQUIRED_MAP,
                ErrorAction.ALLOW_PRECISE_LOCATION,
                ErrorAction.CANCEL
            )
        )
    }

    /**
     * Each call launches a new collection in viewModelScope, so calling it again starts a second
     * one. Collection stops when the scope is cancelled.
     */
    fun observeLocationErrors(onboardingActivity: OnboardingActivity) {
        viewModelScope.launch {
            observeLocationErrorUseCase.invoke(
                onboardingActivity,
                onboardingActivity,
                onboardingActivity.activityResultRegistry,
                locationActivityResultHelper
            )
                .collect(LocationErrorCollector(this@OnboardingViewModel))
        }
    }

    /**
     * Setting value directly requires the main thread. Collection in viewModelScope, which runs on
     * the main dispatcher, meets this.
     */
    fun emitLocationError(isError: Boolean) {
        mutableLocationErrors.value = SingleLiveEvent(isError)
    }
}
