/*
 * Outcomes of a password reset request, each holding the token it was made with and an optional
 * conversation id. Success, InvalidToken, BreachedCredentials and UnknownError carry nothing more,
 * while Error also holds a Throwable.
 */
package com.renvalio.authorization.api.accounts

/**
 * password holds the reset token the request was made with; conversationId lives on the base, as
 * in ForgotPasswordResult.
 */
sealed class ResetPasswordResult(
    open val password: String,
    open val conversationId: String?
) {
    data class Success(
        override val password: String,
        override val conversationId: String? = null
    ) : ResetPasswordResult(password, conversationId)

    data class InvalidToken(
        override val password: String,
        override val conversationId: String? = null
    ) : ResetPasswordResult(password, conversationId)

    data class BreachedCredentials(
        override val password: String,
        override val conversationId: String? = null
    ) : ResetPasswordResult(password, conversationId)

    data class UnknownError(
        override val password: String,
        override val conversationId: String? = null
    ) : ResetPasswordResult(password, conversationId)

    /**
     * Unlike ConnectResult.Error, this result still takes a conversation id, which defaults to
     * null.
     */
    data class Error(
        override val password: String,
        val exception: Throwable,
        override val conversationId: String? = null
    ) : ResetPasswordResult(password, conversationId)
}
