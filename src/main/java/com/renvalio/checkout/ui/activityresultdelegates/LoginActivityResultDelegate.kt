/*
 * Maps the login activity result to a listener: RESULT_OK counts as success, and every other
 * result code, including canceled, counts as cancellation. The only state is listener, which does
 * nothing until the caller assigns one.
 */
package com.renvalio.checkout.ui.activityresultdelegates

import android.app.Activity
import android.content.Intent
import javax.inject.Inject

class LoginActivityResultDelegate @Inject constructor() {
    companion object {
        const val REQUEST_CODE_LOGIN = 101
    }

    var listener: LoginActivityResultListener = LoginActivityResultListener.NO_OP

    interface LoginActivityResultListener {
        fun onLoginSuccess()

        fun onLoginCanceled()

        companion object {
            val NO_OP = object : LoginActivityResultListener {
                override fun onLoginSuccess() {
                }

                override fun onLoginCanceled() {
                }
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The intent's extras are never read; only the request and result codes matter.
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                listener.onLoginSuccess()
            } else {
                listener.onLoginCanceled()
            }
        }
    }
}
