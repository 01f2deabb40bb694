package com.renvalio.authorization.ui.common

/**
 * What a SmartLockEvent means for the screen that receives it; see SmartLockHandler.
 */
sealed class SmartLockResult {
    data class GetSavedAccountSuccess(val email: String, val password: String, val userRequested: Boolean) : SmartLockResult()
    data class HintAccepted(val id: String, val lastName: String?, val email: String, val password: String?) : SmartLockResult()
    data class SaveAttempt(val success: Boolean, val userRequested: Boolean) : SmartLockResult()
    object SaveDeclined : SmartLockResult()
}
