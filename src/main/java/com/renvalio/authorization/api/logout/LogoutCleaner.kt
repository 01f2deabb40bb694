package com.renvalio.authorization.api.logout

import android.content.Context
import android.webkit.CookieManager
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.renvalio.logging.CrashLogger

/**
 * Removes what a signed-in session leaves behind outside the account store: the web session
 * cookies and the Facebook login. Failures are logged, never thrown, so a logout always completes.
 */
class LogoutCleaner(
    context: Context,
    private val crashLogger: CrashLogger
) {

    fun cleanUp() {
        try {
            CookieManager.getInstance().removeAllCookies(null)
            if (FacebookSdk.isInitialized()) {
                LoginManager.getInstance().logOut()
            }
        } catch (e: Exception) {
            crashLogger.logHandledException(e)
        }
    }
}
