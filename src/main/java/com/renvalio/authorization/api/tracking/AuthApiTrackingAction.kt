/*
 * Closed set of actions the tracker handles; an expired logout carries an optional conversation
 * id.
 */
package com.renvalio.authorization.api.tracking

sealed class AuthApiTrackingAction {

    data class LogoutExpired(val conversationId: String?) : AuthApiTrackingAction()
}
