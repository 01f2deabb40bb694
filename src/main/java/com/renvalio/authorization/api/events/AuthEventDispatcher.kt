/*
 * Posts authentication and logout events onto an Otto Bus, switching to the UI coroutine context
 * before each post so subscribers run there; each method suspends until the post has returned.
 */
package com.renvalio.authorization.api.events

import com.renvalio.authorization.api.repository.LogoutReason
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.squareup.otto.Bus
import kotlinx.coroutines.withContext

class AuthEventDispatcher(private val bus: Bus,
                          private val coroutineContexts: CoroutineContexts
) {

    suspend fun onAuthenticationFailed() {
        withContext(coroutineContexts.ui) {
            bus.post(GlobalAuthFailedEvent())
        }
    }

    suspend fun onAuthenticationSuccessful() {
        withContext(coroutineContexts.ui) {
            bus.post(GlobalAuthSuccessEvent())
        }
    }

    /**
     * The reason is carried inside the posted event, so subscribers can react to why the logout
     * happened.
     */
    suspend fun onLoggedOut(logoutReason: LogoutReason) {
        withContext(coroutineContexts.ui) {
            bus.post(GlobalLogoutEvent(logoutReason))
        }
    }

    suspend fun onLogoutFailure(logoutReason: LogoutReason) {
        withContext(coroutineContexts.ui) {
            bus.post(GlobalLogoutFailureEvent(logoutReason))
        }
    }
}
