/*
 * Bus event announcing a logout, carrying the reason it occurred.
 */
package com.renvalio.authorization.api.events

import com.renvalio.authorization.api.repository.LogoutReason

class GlobalLogoutEvent(val logoutReason: LogoutReason)
