package com.renvalio.authorization.api

/**
 * The outcome of a connect (login, refresh or account creation). Every result carries the
 * credentials it was made with and, when the server sent one, the conversation id of the request.
 */
sealed class ConnectResult(
    open val credentials: Credentials,
    open val conversationId: String?
) {

    /**
     * isNewUser is true when the credentials were new account details, that is when the account
     * was just created and logged in at once.
     */
    data class Success(
        override val credentials: Credentials,
        val token: String,
        val refreshToken: String,
        val expiresIn: Long,
        val isNewUser: Boolean,
        override val conversationId: String? = null
    ) : ConnectResult(credentials, conversationId)

    /**
     * The server asks for a recaptcha first; challenge holds the page to show.
     */
    data class Challenge(
        override val credentials: Credentials,
        val challenge: String,
        override val conversationId: String? = null
    ) : ConnectResult(credentials, conversationId)

    data class InvalidCredentials(
        override val credentials: Credentials,
        override val conversationId: String? = null
    ) : ConnectResult(credentials, conversationId)

    data class RefreshTokenExpired(
        override val credentials: Credentials,
        override val conversationId: String? = null
    ) : ConnectResult(credentials, conversationId)

    data class TooManyConnections(
        override val credentials: Credentials,
        override val conversationId: String? = null
    ) : ConnectResult(credentials, conversationId)

    data class IncapsulaBlockError(
        override val credentials: Credentials,
        override val conversationId: String? = null
    ) : ConnectResult(credentials, conversationId)

    data class UnknownError(
        val accountDetails: Credentials,
        override val conversationId: String? = null
    ) : ConnectResult(accountDetails, conversationId)

    data class UserExistsOrInvalidDetails(
        val accountDetails: Credentials,
        override val conversationId: String? = null
    ) : ConnectResult(accountDetails, conversationId)

    data class FailedToRetrieveTerms(
        val accountDetails: Credentials,
        override val conversationId: String? = null
    ) : ConnectResult(accountDetails, conversationId)

    /**
     * No response arrived (or it could not be read): the throwable tells why.
     */
    data class Error(
        override val credentials: Credentials,
        val throwable: Throwable,
        val type: String? = null
    ) : ConnectResult(credentials, null)
}
