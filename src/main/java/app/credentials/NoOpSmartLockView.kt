/*
 * Implements SmartLockView with every method doing nothing, so callers can hold a view that has no
 * SmartLock behind it. Because isConnected always returns false, callers that depend on the
 * connection see a disconnected state.
 */
package app.credentials

import android.content.Context
import android.content.Intent
import ui.Toaster

class NoOpSmartLockView : SmartLockView {
    override fun onStart() = Unit
    override fun requestSignIn(emailAddress: String, password: String, handleError: (Toaster, Context) -> Unit) = Unit
    override fun onStop() = Unit
    override fun requestSave(email: String, password: String?) = Unit
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, handleError: (Toaster, Context) -> Unit) = Unit
    override fun setCallbacks(callbacks: SmartLockView.Callbacks) = Unit
    override fun connect() = Unit
    override fun disconnect() = Unit
    override fun isConnected(): Boolean = false
}
