/*
 * Bus event announcing a failed logout, carrying that logout's reason.
 */
package com.renvalio.authorization.api.events

import com.renvalio.authorization.api.repository.LogoutReason

class GlobalLogoutFailureEvent(val logoutReason: LogoutReason)
