/*
 * Default overrides for GlobalAuthStateProvider: both flags always read false and assignments are
 * discarded, so token refresh runs normally.
 */
package com.renvalio.authorization.api

object ProdAuthOverrides : AuthOverrides {

    override var shouldFailNextRefreshAttempt: Boolean
        get() = false
        set(value) {}
    override var isAuthTokenExpiredForDebug: Boolean
        get() = false
        set(value) {}

}
