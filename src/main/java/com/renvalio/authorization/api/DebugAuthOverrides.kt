/*
 * Settable flags that make GlobalAuthStateProvider force a token refresh or simulate logout.
 */
package com.renvalio.authorization.api

object DebugAuthOverrides : AuthOverrides {

    override var shouldFailNextRefreshAttempt: Boolean = false
    override var isAuthTokenExpiredForDebug: Boolean = false

}
