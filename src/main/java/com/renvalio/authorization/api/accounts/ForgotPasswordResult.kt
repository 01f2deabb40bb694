/*
 * Models the outcome of a forgot-password request as a closed set of cases. Every case carries the
 * email and an optional conversation id, which defaults to null, so callers can read both from the
 * base type without matching.
 */
package com.renvalio.authorization.api.accounts

sealed class ForgotPasswordResult(
    open val email: String,
    open val conversationId: String?
) {
    data class Success(
        override val email: String,
        override val conversationId: String? = null
    ) : ForgotPasswordResult(email, conversationId)

    data class EmailNotFound(
        override val email: String,
        override val conversationId: String? = null
    ) : ForgotPasswordResult(email, conversationId)

    /**
     * Only this case keeps the thrown cause; UnknownError carries none.
     */
    data class Error(
        override val email: String,
        val exception: Throwable,
        override val conversationId: String? = null
    ) : ForgotPasswordResult(email, conversationId)

    data class UnknownError(
        override val email: String,
        override val conversationId: String? = null
    ) : ForgotPasswordResult(email, conversationId)
}
