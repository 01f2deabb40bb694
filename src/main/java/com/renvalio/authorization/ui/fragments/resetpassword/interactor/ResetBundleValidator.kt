/*
 * Reads the password-reset token from a fragment argument bundle under the key
 * INTENT_EXTRA_PASSWORD_RESET_TOKEN. A usable token comes back as Result.Success. A missing or
 * blank token is first reported to the crash logger as a handled exception, then returned as
 * Result.Error(Unit).
 */
package com.renvalio.authorization.ui.fragments.resetpassword.interactor

import android.os.Bundle
import com.renvalio.logging.CrashLogger
import com.renvalio.utilities.result.Result

class ResetBundleValidator(private val crashLogger: CrashLogger) {
    operator fun invoke(arguments: Bundle?): Result<Unit, String> {
        // A null bundle and a missing key both yield null here, so both take the first branch.
        val resetToken = arguments?.getString("INTENT_EXTRA_PASSWORD_RESET_TOKEN")

        return when {
            resetToken == null -> {
                crashLogger.logHandledException(NullPointerException("A valid reset token is required but was null"))
                Result.Error(
                    Unit
                )
            }
            // Whitespace-only values such as " " are rejected as well. A token that passes is
            // returned as read, without trimming.
            resetToken.isBlank() -> {
                crashLogger.logHandledException(IllegalArgumentException("A valid reset token is required but was blank"))
                Result.Error(
                    Unit
                )
            }
            else -> Result.Success(resetToken)
        }
    }
}
