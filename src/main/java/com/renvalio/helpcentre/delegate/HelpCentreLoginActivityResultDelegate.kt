/*
 * Turns the result of the help-centre login activity into calls on an AuthenticationListener.
 * Results for other request codes are ignored, and analytics are reset before success is reported.
 */
package com.renvalio.helpcentre.delegate

import android.app.Activity.RESULT_OK
import android.content.Intent
import com.renvalio.helpcentre.AuthenticationListener
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import javax.inject.Inject

class HelpCentreLoginActivityResultDelegate @Inject constructor(val helpCentreAnalytics: HelpCentreAnalytics) {

    /**
     * Starts as the NO_OP listener, so onActivityResult can call it without a null check before a
     * real listener is assigned.
     */
    var listener: AuthenticationListener = AuthenticationListener.NO_OP

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) {
            // Any result code other than RESULT_OK, including a cancelled login, counts as a
            // failure.
            if (resultCode != RESULT_OK) {
                listener.onAuthenticationFailed()
            } else {
                helpCentreAnalytics.resetFactory()
                listener.onAuthenticationSuccessful()
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0x352D
    }
}
