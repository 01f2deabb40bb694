/*
 * Starts a user-initiated logout from the UI: onLogout launches a coroutine that logs state,
 * records a LOGOUT event, then asks the repository to log out with reason UserInitiated.
 */
package com.renvalio.authorization.ui.logout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalio.authorization.api.repository.AccountRepository
import com.renvalio.authorization.api.repository.LogoutReason
import com.renvalio.authorization.ui.tracking.AuthEvent
import com.renvalio.authorization.ui.tracking.AuthEventLogger
import com.renvalio.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class LogoutViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val authEventLogger: AuthEventLogger
) : ViewModel() {

    fun onLogout() {
        // The work runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            Logger.logState(logTag, "Logging out: onLogout")
            authEventLogger.logEvent(AuthEvent.LOGOUT, "")
            accountRepository.logout(LogoutReason.UserInitiated)
        }
    }
}
