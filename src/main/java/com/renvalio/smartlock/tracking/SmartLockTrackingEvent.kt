/*
 * Lists the outcomes SmartLockTracker can log. Fixed outcomes are objects, and outcomes that carry
 * a value are data classes whose value the tracker turns into the event's label.
 */
package com.renvalio.smartlock.tracking

import com.google.android.gms.auth.api.credentials.Credential

/**
 * Everything SmartLock reports for analytics. userRequested and the Boolean flags tell whether the
 * user asked for the step and whether it worked.
 */
sealed class SmartLockTrackingEvent {
    /**
     * Data classes compare by value, so two ConnectionEvent(true) instances are equal. The objects
     * are singletons, and the tracker matches them without is.
     */
    data class ConnectionEvent(val success: Boolean) : SmartLockTrackingEvent()
    data class GetSavedAccount(val userRequested: Boolean) : SmartLockTrackingEvent()
    object GetSavedAccountDeclined : SmartLockTrackingEvent()
    object GetSavedAccountFailure : SmartLockTrackingEvent()
    object NoSavedAccounts : SmartLockTrackingEvent()
    data class HintAutoFill(val credential: Credential) : SmartLockTrackingEvent()
    object HintDeclined : SmartLockTrackingEvent()
    object HintFailed : SmartLockTrackingEvent()
    data class SavedPassword(val success: Boolean) : SmartLockTrackingEvent()
    object SavePasswordSuccess : SmartLockTrackingEvent()
    object SavePasswordDeclined : SmartLockTrackingEvent()
    object SavePasswordUpdateFailure : SmartLockTrackingEvent()
    data class DeleteCredentials(val success: Boolean) : SmartLockTrackingEvent()
    object AutoSignInDisabled : SmartLockTrackingEvent()
}
