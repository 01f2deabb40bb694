/*
 * Reasons passed to logout and forwarded unchanged to its logout events.
 */
package com.renvalio.authorization.api.repository

sealed class LogoutReason {
    object UserInitiated: LogoutReason()
    object RefreshTokenExpired: LogoutReason()
    object UnKnown: LogoutReason()
}
