/*
 * Closed set of account-creation states, so a `when` over it can be exhaustive. CreateAccount
 * carries the form data plus a mutable challenge answer, Challenge carries the challenge text, and
 * the other objects carry no data.
 */
package com.renvalio.authorization.ui.fragments.createaccount.model

sealed class CreateAccountDestination {

    data class CreateAccount(
        val email: String,
        val password: String,
        val name: String,
        val lastName: String? = null,
        var challengeAnswer: String? = null,
        val wantsNewsLetter: Boolean
    ) : CreateAccountDestination()

    object Finish : CreateAccountDestination()

    object AccountCreatedButNotLoggedIn : CreateAccountDestination()

    object AutoLogin : CreateAccountDestination()

    object GoToLogin : CreateAccountDestination()

    object UserExists : CreateAccountDestination()

    object InvalidCredentials : CreateAccountDestination()

    object Failed : CreateAccountDestination()

    /**
     * A challenge the user has to answer before the account can be created.
     */
    data class Challenge(
        val challenge: String
    ) : CreateAccountDestination()
}
