package com.renvalio.authorization.ui.fragments.login.interactor

import com.renvalio.authorization.api.ConnectResult

class ConnectionResultValidator {

    /**
     * A successful email login with SmartLock connected saves the credentials before finishing;
     * every result without its own case is unknown.
     */
    fun validate(result: ConnectResult, isSmartLockEmailLogin: Boolean): ConnectionResultValidation =
        when (result) {
            is ConnectResult.Success -> if (isSmartLockEmailLogin) {
                ConnectionResultValidation.SuccessAndSave
            } else {
                ConnectionResultValidation.SuccessAndFinish
            }
            is ConnectResult.Challenge -> ConnectionResultValidation.LoginChallenge(result.challenge)
            is ConnectResult.InvalidCredentials -> ConnectionResultValidation.InvalidCredentials
            is ConnectResult.TooManyConnections -> ConnectionResultValidation.TooManyConnections
            else -> ConnectionResultValidation.UnKnown
        }
}
