package com.renvalio.authorization.ui.fragments.login.model

sealed class LoginDestination {

    /**
     * challengeAnswer is set when the login is repeated after a recaptcha challenge.
     */
    data class Login(
        val email: String,
        val password: String,
        val smartLockLogin: Boolean,
        var challengeAnswer: String? = null
    ) : LoginDestination()

    data class Challenge(val challenge: String) : LoginDestination()

    object Finish : LoginDestination()
}
