package com.renvalio.authorization.ui.common

import com.renvalio.authorization.ui.activity.SmartLockEvent

/**
 * Turns the SmartLock events the activity posts into results the login and sign-up screens act on.
 */
class SmartLockHandler {

    fun onEvent(smartLockEvent: SmartLockEvent): SmartLockResult = when (smartLockEvent) {
        is SmartLockEvent.GetSavedAccountSuccessEvent -> SmartLockResult.GetSavedAccountSuccess(
            smartLockEvent.email,
            smartLockEvent.password,
            smartLockEvent.userRequested
        )
        // The hint's name is what the account is saved under, so it becomes the id.
        is SmartLockEvent.HintAcceptedEvent -> SmartLockResult.HintAccepted(
            smartLockEvent.name,
            smartLockEvent.lastName,
            smartLockEvent.email,
            smartLockEvent.password
        )
        is SmartLockEvent.SaveAttemptEvent -> SmartLockResult.SaveAttempt(
            smartLockEvent.success,
            smartLockEvent.userRequested
        )
        SmartLockEvent.SaveDeclinedEvent -> SmartLockResult.SaveDeclined
    }
}
