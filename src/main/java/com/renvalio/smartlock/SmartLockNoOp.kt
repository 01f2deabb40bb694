/*
 * Implements SmartLock with every method doing nothing, so code can hold a SmartLock value even
 * where no real implementation is in use. Because nothing runs, no callback and no handleError
 * lambda passed to these methods is ever invoked.
 */
package com.renvalio.smartlock

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.credentials.Credential

class SmartLockNoOp: SmartLock {
    /**
     * The only member with a result; it always reports the client as disconnected.
     */
    override fun isConnected(): Boolean { return false }
    override fun getSavedRenvaLioAccount() {}
    override fun showSmartLockAccountSuggestions() {}
    override fun startClient() {}
    override fun stopClient() {}
    /**
     * The callbacks are dropped, so none of their methods is ever called.
     */
    override fun setCallbacks(callbacks: SmartLock.Callbacks) {}
    override fun saveCredentials(credential: Credential, handleError: (context: Context) -> Unit) {}
    override fun attemptToSaveCredentialsToSmartLock(emailAddress: String, password: String, handleError: (context: Context) -> Unit) {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, handleError: (context: Context) -> Unit) {}
    override fun deleteAccountFromSmartLock(email: String, password: String?) {}
    override fun disableAutoSignIn() {}
}
