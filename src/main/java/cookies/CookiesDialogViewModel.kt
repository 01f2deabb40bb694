/*
 * Drives the cookie consent dialog. showDialogFlow decides whether to show it and records the
 * showing. The two accept handlers save a choice, track it, switch optional tracking and publish
 * it through consentFlow. clearConsentFlow reports whether the stored cookie mode is known.
 */
package cookies

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cookiesmodel.CookiesConsent
import cookiesmodel.CookiesModeValidity
import cookiestracking.CookiesDialogTracker
import cookiesusecase.AcceptAllCookiesUseCase
import cookiesusecase.AcceptRequiredCookiesUseCase
import cookiesusecase.ClearCookiesPreferenceUseCase
import cookiesusecase.GetCookiesPreferenceUseCase
import cookiesusecase.ShouldShowCookiesDialogUseCase
import crashlogging.CrashLogger
import app.featureflags.DataConsentFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import result.getOrDefault
import result.onFailure
import app.routing.TrackingManager

class CookiesDialogViewModel(
    private val acceptAllCookiesUseCase: AcceptAllCookiesUseCase,
    private val acceptRequiredCookiesUseCase: AcceptRequiredCookiesUseCase,
    private val getCookiesPreferenceUseCase: GetCookiesPreferenceUseCase,
    private val clearCookiesPreferenceUseCase: ClearCookiesPreferenceUseCase,
    private val crashLogger: CrashLogger,
    private val cookiesDialogTracker: CookiesDialogTracker,
    private val shouldShowCookiesDialogUseCase: ShouldShowCookiesDialogUseCase,
    private val optionalTrackingManager: TrackingManager,
    private val dataConsentOnHomeFeature: DataConsentFlag
) : ViewModel() {

    /**
     * No replay is configured, so a consent emitted while nothing collects consentFlow is dropped.
     */
    private val consentEvents = MutableSharedFlow<CookiesConsent>()

    val consentFlow: Flow<CookiesConsent> = consentEvents
    /**
     * This is a cold flow, so each collection runs the use case again and, when it returns true,
     * records another dialog-shown event.
     */
    val showDialogFlow = flow { emit(shouldShowCookiesDialogUseCase().also { if (it) cookiesDialogTracker.trackDialogShown() }) }

    val clearConsentFlow = flow {
        // A failed read is logged and treated as Unknown, which validateMode maps to false.
        val cookiesModeValidity = getCookiesPreferenceUseCase()
            .onFailure { error -> crashLogger.logException(error) }
            .getOrDefault(CookiesModeValidity.Unknown)
        emit(validateMode(cookiesModeValidity))
    }

    /**
     * Clearing runs on the caller's thread rather than in viewModelScope, and the cleared event is
     * tracked only while the data-consent flag is off.
     */
    fun resetCookiesPreference() {
        clearCookiesPreferenceUseCase()

        if (!dataConsentOnHomeFeature.isEnabled()) {
            cookiesDialogTracker.trackPreferenceCleared()
        }
    }

    /**
     * Returns true for any Valid instance or the Invalid object, and false for Unknown or any
     * other case.
     */
    private fun validateMode(cookiesModeValidity: CookiesModeValidity): Boolean =
        cookiesModeValidity is CookiesModeValidity.Valid || cookiesModeValidity == CookiesModeValidity.Invalid

    fun handleAcceptAllClick() {
        viewModelScope.launch {
            // A failed save is only logged; tracking, enabling optional tracking and the ALL event
            // still follow.
            acceptAllCookiesUseCase()
                .onFailure { error -> crashLogger.logException(error) }

            cookiesDialogTracker.trackAcceptAllClicked()

            optionalTrackingManager.enableOptionalTracking()
            consentEvents.emit(CookiesConsent.ALL)
        }
    }

    fun handleAcceptRequiredClick() {
        viewModelScope.launch {
            acceptRequiredCookiesUseCase()
                .onFailure { error -> crashLogger.logException(error) }

            cookiesDialogTracker.trackAcceptRequiredClicked()

            optionalTrackingManager.disableOptionalTracking()
            consentEvents.emit(CookiesConsent.REQUIRED)
        }
    }
}
