/*
 * Defines the lifecycle, sign-in, save, activity-result and connection methods a SmartLock view
 * exposes, plus the Callbacks it reports to. Errors in sign-in and activity results go to a
 * caller-supplied function that takes a Toaster and a Context.
 */
package app.credentials

import android.content.Context
import android.content.Intent
import ui.Toaster
import analytics.AnalyticsEvent

interface SmartLockView {
    fun onStart()
    fun requestSignIn(emailAddress: String, password: String, handleError: (Toaster, Context) -> Unit)
    fun onStop()
    /**
     * Password is nullable here, unlike in requestSignIn.
     */
    fun requestSave(email: String, password: String?)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, handleError: (Toaster, Context) -> Unit)
    fun setCallbacks(callbacks: Callbacks)
    fun connect()
    fun disconnect()
    fun isConnected(): Boolean

    interface Callbacks {
        fun onCancel()
        fun onCredentialReceived(id: String, password: String, firstCredentialReceived: Boolean)
        fun onAnalyticsEvent(event: AnalyticsEvent)
        fun onProgressChanged(inProgress: Boolean)
        fun onConnectionChanged(connected: Boolean, resolving: Boolean)

        /**
         * Ignores every event; a ready listener for setCallbacks when no reaction is needed.
         */
        object NoOpCallbacks : Callbacks {
            override fun onCancel() = Unit
            override fun onCredentialReceived(id: String, password: String, firstCredentialReceived: Boolean) = Unit
            override fun onAnalyticsEvent(event: AnalyticsEvent) = Unit
            override fun onProgressChanged(inProgress: Boolean) = Unit
            override fun onConnectionChanged(connected: Boolean, resolving: Boolean) = Unit
        }
    }
}
