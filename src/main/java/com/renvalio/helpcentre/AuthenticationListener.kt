/*
 * Callback pair reporting whether authentication failed or succeeded, plus a shared do-nothing
 * default.
 */
package com.renvalio.helpcentre

interface AuthenticationListener {

    fun onAuthenticationFailed()
    fun onAuthenticationSuccessful()

    companion object {
        // Both callbacks ignore the outcome, so callers can pass this instead of null.
        val NO_OP: AuthenticationListener = object : AuthenticationListener {
            override fun onAuthenticationFailed() {}
            override fun onAuthenticationSuccessful() {}
        }
    }
}
