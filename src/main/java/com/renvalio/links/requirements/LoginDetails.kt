package com.renvalio.links.requirements

/**
 * Records only whether the user is signed in, nothing more.
 */
data class LoginDetails(val authenticated: Boolean)

/**
 * A missing answer counts as not signed in.
 */
val LoginDetails?.isAuthenticated: Boolean
    get() = this?.authenticated == true
