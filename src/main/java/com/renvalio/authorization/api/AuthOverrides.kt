/*
 * Two mutable Boolean switches that any holder of an implementation can read and set.
 */
package com.renvalio.authorization.api

interface AuthOverrides {

    var isAuthTokenExpiredForDebug: Boolean

    var shouldFailNextRefreshAttempt: Boolean
}
