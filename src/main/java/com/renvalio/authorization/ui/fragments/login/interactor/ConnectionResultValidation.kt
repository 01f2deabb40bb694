/*
 * The outcomes ConnectionResultValidator sorts a connect result into; LoginChallenge is the only
 * case that carries data, the challenge string.
 */
package com.renvalio.authorization.ui.fragments.login.interactor

/**
 * What the login screen does with a connect result.
 */
sealed class ConnectionResultValidation {
    data class LoginChallenge(val challenge: String) : ConnectionResultValidation()
    object InvalidCredentials : ConnectionResultValidation()
    object TooManyConnections : ConnectionResultValidation()
    object UnKnown : ConnectionResultValidation()
    object SuccessAndSave : ConnectionResultValidation()
    object SuccessAndFinish : ConnectionResultValidation()
}
