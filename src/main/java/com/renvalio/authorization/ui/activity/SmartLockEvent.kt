/*
 * Credential events: an accepted hint (lastName and password may be null), a declined save, a save
 * attempt's result, and a retrieved saved account with non-null email and password.
 */
package com.renvalio.authorization.ui.activity

sealed class SmartLockEvent {

    data class HintAcceptedEvent(
        val name: String,
        val lastName: String?,
        val email: String,
        val password: String?
    ) : SmartLockEvent()

    object SaveDeclinedEvent : SmartLockEvent()

    data class SaveAttemptEvent(
        val success: Boolean,
        val userRequested: Boolean
    ) : SmartLockEvent()

    data class GetSavedAccountSuccessEvent(val email: String, val password: String, val userRequested: Boolean) : SmartLockEvent()
}
