/*
 * Models the outcome of one social login attempt, each case tagged with its provider type. Only
 * Success carries a token, and Error may carry a cause that defaults to null.
 */
package com.renvalio.authorization.ui.social.delegates

sealed class SocialLoginResult(open val type: SocialLoginType) {
    data class Success(override val type: SocialLoginType, val token: String) :
        SocialLoginResult(type)

    data class Cancelled(override val type: SocialLoginType) :
        SocialLoginResult(type)

    data class NeedsEmailPermission(override val type: SocialLoginType) :
        SocialLoginResult(type)

    data class Error(
        override val type: SocialLoginType,
        val error: Throwable? = null
    ) : SocialLoginResult(type)
}
