/*
 * Loads and updates notification preferences through two use cases and exposes the outcomes as
 * LiveData. showPreferences switch-maps each retry value to a new liveData block that calls the
 * get use case and emits a one-shot success or error. updatePreference runs the update use case in
 * viewModelScope and, on failure, posts the attempted change back.
 */
package com.renvalio.notificationprefs.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.renvalio.consumer.api.GetNotificationPrefsUseCase
import com.renvalio.consumer.api.UpdateNotificationPrefUseCase
import com.renvalio.logging.logDebug
import com.renvalio.logging.logError
import com.renvalio.utilities.livedata.SingleLiveEvent
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.success
import javax.inject.Inject
import kotlinx.coroutines.launch

// The String supplier serves as the log tag for the logging extensions.
class NotificationPreferenceViewModel @Inject constructor(
    private val getNotificationPrefsUseCase: GetNotificationPrefsUseCase,
    private val updateNotificationPrefUseCase: UpdateNotificationPrefUseCase
) : ViewModel(), () -> String by { "NotificationPreferenceViewModel" } {
    // Starts with Unit, so a load begins as soon as showPreferences is observed; each new value
    // set here restarts the load.
    val retry: MutableLiveData<Unit> = MutableLiveData(Unit)

    // Emits the change whose update failed, as a key and value pair.
    val showUpdatePreferencesError: MutableLiveData<SingleLiveEvent<Pair<String, Boolean>>> =
        MutableLiveData()

    // On success only Unit is emitted, so the fetched preferences are not exposed here.
    val showPreferences: LiveData<SingleLiveEvent<Result<Throwable, Unit>>> = retry.switchMap {
        liveData {
            logDebug { "Start: Querying the preferences" }

            val result = getNotificationPrefsUseCase()

            when (result) {
                is Result.Error -> {
                    logError(result.value) { "Error: Querying the preferences" }
                    emit(SingleLiveEvent(error(result.value)))
                }
                is Result.Success -> {
                    logDebug { "Success: Querying the preferences" }
                    emit(SingleLiveEvent(success(Unit)))
                }
            }
        }
    }

    fun updatePreference(change: Pair<String, Boolean>) {
        logDebug { "Start: Pushing the changes to the server" }

        viewModelScope.launch {
            val result = updateNotificationPrefUseCase()
            when (result) {
                is Result.Error -> {
                    logError(result.value) { "Error: Pushing the changes to the server" }
                    // Only failures reach observers; success is just logged.
                    showUpdatePreferencesError.postValue(SingleLiveEvent(change))
                }
                is Result.Success -> logDebug { "Success: Pushing the changes to the server" }
            }
        }
    }
}
