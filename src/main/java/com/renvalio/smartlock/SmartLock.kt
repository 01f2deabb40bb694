/*
 * Defines what a Smart Lock implementation offers: starting and stopping its client, reading,
 * saving and deleting accounts, showing account suggestions, and handling activity results.
 * Outcomes and tracking events are reported through a Callbacks object set with setCallbacks. The
 * save methods and onActivityResult also take a handleError lambda that receives a Context.
 */
package com.renvalio.smartlock

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.credentials.Credential
import com.renvalio.smartlock.tracking.SmartLockTrackingEvent

interface SmartLock {
    fun saveCredentials(credential: Credential, handleError: (context: Context) -> Unit)
    fun deleteAccountFromSmartLock(email: String, password: String?)
    fun startClient()
    fun stopClient()
    fun getSavedRenvaLioAccount()
    fun showSmartLockAccountSuggestions()
    fun setCallbacks(callbacks: Callbacks)
    fun isConnected(): Boolean
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, handleError: (context: Context) -> Unit)
    fun attemptToSaveCredentialsToSmartLock(emailAddress: String, password: String, handleError: (context: Context) -> Unit)
    fun disableAutoSignIn()

    interface Callbacks {
        // Gives every callback an empty body, so it can stand in as a default listener that
        // ignores all results and tracking events.
        object NOOP : Callbacks {
            override fun onSmartLockConnectionResult(success: Boolean) {}
            override fun onSmartLockSaveAttemptEvent(success: Boolean, userRequested: Boolean) {}
            override fun onSmartLockGetSavedAccountSuccessEvent(id: String, password: String, userRequested: Boolean) {}
            override fun onSmartLockHintAcceptedEvent(name: String, lastName: String?, email: String, password: String?) {}
            override fun onSmartLockSaveDeclinedEvent() {}
            override fun onSmartLockTrack(event: SmartLockTrackingEvent) {}
        }

        fun onSmartLockConnectionResult(success: Boolean)
        fun onSmartLockSaveAttemptEvent(isSuccess: Boolean, isSignInCallback: Boolean)
        fun onSmartLockGetSavedAccountSuccessEvent(id: String, password: String, userRequested: Boolean)
        fun onSmartLockHintAcceptedEvent(name: String, lastName: String?, email: String, password: String?)
        fun onSmartLockSaveDeclinedEvent()
        fun onSmartLockTrack(event: SmartLockTrackingEvent)
    }
}
