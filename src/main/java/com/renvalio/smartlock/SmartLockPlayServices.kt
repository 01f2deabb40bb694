/*
 * Connects a screen to the Play Services Credentials API so it can read saved password
 * credentials, show account hints, save and delete credentials, and disable auto sign-in. Every
 * outcome goes to one replaceable callbacks object, both as a UI event and as a tracking event.
 * Most operations first check that the wrapped Google API client is connected, then call the
 * credentials wrapper, whose asynchronous answers arrive in anonymous ResultCallback objects. When
 * Play Services needs the user, a picker or resolution is launched with a request code, and the
 * hosting screen must pass its activity results to onActivityResult, which routes them by that
 * code. Until setCallbacks is called, events go to SmartLock.Callbacks.NOOP.
 */
package com.renvalio.smartlock

import android.annotation.TargetApi
import android.app.Activity
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.IntentSender.SendIntentException
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResult
import com.google.android.gms.auth.api.credentials.CredentialsApi
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.credentials.IdentityProviders
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.renvalio.experiment.fullstack.GlobalAccountRegistrationFeature
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.Logger
import com.renvalio.smartlock.tracking.SmartLockTrackingEvent
import com.renvalio.utilities.api.google.SafeGoogleApiClient
import java.lang.ref.WeakReference

/**
 * The activity is held only weakly. The collaborators do the real work: the wrapper calls the
 * Credentials API, the resolver picks between autofill and the Smart Lock dialog, and the feature
 * flag decides how a hint's first name is chosen.
 */
class SmartLockPlayServices(
    activity: FragmentActivity,
    private val credentialsApiWrapper: CredentialsApiWrapper,
    private val crashLogger: CrashLogger,
    private val safeGoogleApiClient: SafeGoogleApiClient,
    private val smartLockSaveResolver: SmartLockSaveResolver,
    private val globalAccountRegistrationFeature: GlobalAccountRegistrationFeature
) : SmartLock, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Every read goes through get(), so any code that needs the activity must handle it having
     * been cleared.
     */
    private val activityRef = WeakReference(activity)
    /**
     * Shared by every result path, including the asynchronous callbacks, so replacing it
     * mid-request sends late results to the new object.
     */
    private var smartLockCallbacks: SmartLock.Callbacks = SmartLock.Callbacks.NOOP

    override fun startClient() = safeGoogleApiClient.start()

    override fun stopClient() = safeGoogleApiClient.stop()

    /**
     * Updates credentials and saves them to "Smart Lock for Passwords".
     */
    override fun attemptToSaveCredentialsToSmartLock(
        emailAddress: String,
        password: String,
        handleError: Context.() -> Unit
    ) {

        // A blank value such as "" or "   " on either field skips Play Services entirely and is
        // reported as a failed, non-sign-in save attempt.
        if (password.isNotBlank() && emailAddress.isNotBlank()) {
            val credential = Credential.Builder(emailAddress).setPassword(password).build()

            saveCredentials(credential, handleError)
        } else {
            smartLockCallbacks.onSmartLockSaveAttemptEvent(isSuccess = false, isSignInCallback = false)
            smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.SavePasswordUpdateFailure)
        }
    }

    /**
     * Reports the connection state of the credentials API in particular, not the client as a
     * whole.
     */
    override fun onConnected(bundle: Bundle?) {
        Logger.d(TAG, "GoogleApiClient onConnected callback")

        // An IllegalStateException from this query is logged and turned into null, so no
        // connection callback fires in that case.
        val connectionResult: ConnectionResult? = try {
            safeGoogleApiClient.googleApiClient.getConnectionResult(Auth.CREDENTIALS_API)
        } catch (e: IllegalStateException) {
            crashLogger.logException(TAG, "safeGoogleApiClient.getGoogleApiClient().getConnectionResult() thrown:${e.message}. When $safeGoogleApiClient")
            null
        }

        connectionResult?.let {
            smartLockCallbacks.onSmartLockConnectionResult(it.isSuccess)
            smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.ConnectionEvent(it.isSuccess))
        }
    }

    override fun onConnectionSuspended(reason: Int) {
        Logger.d(TAG, "GoogleApiClient onConnectionSuspended: $reason")
    }

    /**
     * Reports the failed connection to the callbacks without attempting a resolution.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Logger.d(TAG, "GoogleApiClient onConnectionFailed callback")

        // The callback receives the result's own flag, while the tracking event always records
        // false.
        smartLockCallbacks.onSmartLockConnectionResult(connectionResult.isSuccess)
        smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.ConnectionEvent(false))
    }

    /**
     * Shows a Google-account picker that returns the email identifier and offers a cancel button.
     * Its answer comes back through onActivityResult with REQUEST_HINT, and every failure before
     * launch is reported as HintFailed.
     */
    override fun showSmartLockAccountSuggestions() {
        if (isConnected()) {
            val hintRequestBuilder = HintRequest.Builder().apply {
                setHintPickerConfig(CredentialPickerConfig.Builder().setShowCancelButton(true).build())
                setEmailAddressIdentifierSupported(true)
                setAccountTypes(IdentityProviders.GOOGLE)
            }.build()

            try {
                val googleApiClient = safeGoogleApiClient.googleApiClient
                val intent = credentialsApiWrapper.getHintPickerIntent(googleApiClient, hintRequestBuilder)

                // The elvis branch runs only when the activity reference has been cleared, because
                // a successful launch returns Unit rather than null.
                activityRef.get()?.startIntentSenderForResult(intent.intentSender, REQUEST_HINT, null, 0, 0, 0)
                    ?: notifyHintFailed()
            } catch (ignore: SendIntentException) {
                notifyHintFailed()
            }
        } else {
            notifyHintFailed()
        }
    }

    /**
     * Dispatches the results of the hint, save and credential read requests.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        handleError: Context.() -> Unit
    ) {
        // When the client is disconnected, results are dropped, and no callback fires for any
        // request code.
        if (isConnected()) {
            when (requestCode) {
                REQUEST_SAVE -> handleSavePasswordResult(resultCode)
                REQUEST_SIGN_IN -> handleCredentialReadResult(resultCode, intent, handleError)
                // The no-hints constant is also accepted as a request code, and those results go
                // to the hint handler as well.
                REQUEST_HINT, CredentialsApi.ACTIVITY_RESULT_NO_HINTS_AVAILABLE -> handleHintResult(resultCode, intent)
            }
        }
    }

    /**
     * Requests the saved password credentials.
     */
    override fun getSavedRenvaLioAccount() {
        if (isConnected()) {
            // Asks only for password credentials.
            val requestCredential = CredentialRequest.Builder().setPasswordLoginSupported(true).build()

            val googleApiClient = safeGoogleApiClient.googleApiClient
            credentialsApiWrapper.request(googleApiClient, requestCredential, object : ResultCallback<CredentialRequestResult> {
                override fun onResult(credentialRequestResult: CredentialRequestResult) {
                    val status = credentialRequestResult.status

                    // The branch order matters. A resolution-required code starts the account
                    // chooser, whose answer returns under REQUEST_SIGN_IN. Success hands the
                    // credential over directly. Status codes that match no branch produce no
                    // callback at all.
                    when {
                        status.statusCode == RESOLUTION_REQUIRED -> startStatusResolution(status)
                        // savedAccount = true marks a credential returned without a picker.
                        // Credentials chosen through the resolution arrive via
                        // handleCredentialReadResult with false.
                        status.isSuccess -> handleRetrievedCredential(credentialRequestResult.credential, savedAccount = true)
                        isNoCredentialsResult(credentialRequestResult) -> smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.NoSavedAccounts)
                    }
                }
            })
        } else {
            smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.GetSavedAccountFailure)
        }
    }

    /**
     * Delete account for google smart lock.
     */
    override fun deleteAccountFromSmartLock(email: String, password: String?) {
        if (isConnected()) {
            // Auto sign-in is disabled before the delete is requested. That method checks the
            // connection again and emits its own tracking event.
            disableAutoSignIn()

            // A null or empty password is left off the credential, so it is identified by email
            // alone.
            val credential = buildCredential(email, password)

            val googleApiClient = safeGoogleApiClient.googleApiClient
            credentialsApiWrapper.delete(googleApiClient, credential, object : ResultCallback<Result> {
                override fun onResult(result: Result) {
                    val status = result.status
                    if (status.isSuccess) {
                        Logger.d(TAG, "Credentials deleted from Smart Lock: ${credential.id}")
                    } else {
                        val smartlockDeletionFailedMessage = "Credentials couldn't be deleted from Smart Lock [Status: ${status.statusMessage} ]"
                        crashLogger.logBreadcrumb(smartlockDeletionFailedMessage)
                        Logger.e(TAG, "$smartlockDeletionFailedMessage,  Id: ${credential.id}")
                    }
                    // Tracked once per result, with the status flag, whether or not the delete
                    // succeeded.
                    smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.DeleteCredentials(status.isSuccess))
                }
            })
        }
    }

    /**
     * Disables auto-sign in, meaning that the sign-in credential selector popup will not be displayed each time the app opens.
     */
    override fun disableAutoSignIn() {
        // The tracking event is sent before the request and does not depend on its outcome.
        if (isConnected()) {
            smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.AutoSignInDisabled)

            val googleApiClient = safeGoogleApiClient.googleApiClient
            credentialsApiWrapper.disableAutoSignIn(googleApiClient)
        }
    }

    /**
     * Check whether the GoogleApiClient is connected.
     */
    override fun isConnected() = safeGoogleApiClient.isConnected()

    /**
     * Reports a failed, non-sign-in save attempt when disconnected. When connected, it lets the
     * resolver pick the save route.
     */
    override fun saveCredentials(credential: Credential, handleError: Context.() -> Unit) {
        val isConnected = isConnected()

        if (!isConnected) {
            smartLockCallbacks.onSmartLockSaveAttemptEvent(isSuccess = false, isSignInCallback = false)
        } else if (isConnected) {
            dispatchSave(credential, handleError)
        }
    }

    override fun setCallbacks(callbacks: SmartLock.Callbacks) {
        smartLockCallbacks = callbacks
    }

    /**
     * Used when saving is left to the autofill framework. The save is reported as declined and
     * nothing is sent to Smart Lock.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun notifySaveDeclined() {
        smartLockCallbacks.onSmartLockSaveDeclinedEvent()
    }

    private fun buildCredential(username: String, password: String?): Credential {
        with(Credential.Builder(username)) {
            if (!password.isNullOrEmpty()) setPassword(password)

            return build()
        }
    }

    /**
     * Handles the account chooser launched by startStatusResolution. OK extracts the chosen
     * credential, cancel and "other account" both count as declined, and any other code runs the
     * error handler and reports failure.
     */
    private fun handleCredentialReadResult(resultCode: Int, intent: Intent?, handleError: Context.() -> Unit) {

        when (resultCode) {
            RESULT_OK -> {
                val credential = intent?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                handleRetrievedCredential(credential, savedAccount = false)
            }
            RESULT_CANCELED, CredentialsApi.ACTIVITY_RESULT_OTHER_ACCOUNT -> {
                smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.GetSavedAccountDeclined)
            }
            else -> {
                // The error handler runs with the activity as its receiver, and only if the
                // activity still exists.
                activityRef.get()?.let(handleError)
                Logger.e(TAG, "Credential read failed")
                crashLogger.logBreadcrumb("SmartLock saved credential read failed")
                smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.GetSavedAccountFailure)
            }
        }
    }

    /**
     * Checks if the result code meets a successful request to save a password and notifies the relevant party.
     */
    private fun handleSavePasswordResult(resultCode: Int) {
        // Handles the result of the save resolution started under REQUEST_SAVE.
        if (resultCode == Activity.RESULT_CANCELED) {
            smartLockCallbacks.onSmartLockSaveDeclinedEvent()
            smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.SavePasswordDeclined)

            Logger.d(TAG, "Smart Lock save password declined")
        } else {
            // Any code other than cancel and OK counts as unsuccessful. isSignInCallback = true
            // separates this path from the direct save callback, which passes false.
            val isSuccessful = resultCode == Activity.RESULT_OK

            Logger.d(TAG, "Smart Lock save password is successful: $isSuccessful")

            smartLockCallbacks.onSmartLockSaveAttemptEvent(isSuccessful, isSignInCallback = true)
            smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.SavedPassword(isSuccessful))
        }
    }

    private fun dispatchSave(credential: Credential, handleError: Context.() -> Unit) {
        // The resolver receives the application context, or null if the activity is gone.
        when (smartLockSaveResolver.resolve(activityRef.get()?.applicationContext)) {
            SmartLockCredentialsSaveType.AUTOFILL_FRAMEWORK -> notifySaveDeclined()
            // Both values of the save type are handled, so each save is either declined in favour
            // of autofill or sent to Smart Lock.
            SmartLockCredentialsSaveType.SMARTLOCK_DIALOG -> saveCredentialToSmartLock(credential, handleError)
        }
    }

    /**
     * Handles the result of a SmartLock hint prompt.
     */
    private fun handleHintResult(resultCode: Int, intent: Intent?) {
        when (resultCode) {
            RESULT_OK -> {
                Logger.d(TAG, "Smart Lock hint accepted")

                val credential = intent?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                if (credential != null) {
                    val givenNameEnabled = globalAccountRegistrationFeature.isFeatureEnabled

                    // Worked values: with the flag on, givenName G and name N give G, and
                    // givenName null with name N gives N. With the flag off, the result is always
                    // N. Both null yields "".
                    val firstName = if (givenNameEnabled) {
                        // If givenName is not null use it otherwise, use the name
                        credential.givenName ?: credential.name
                    } else {
                        // Set firstName from credential.getName()
                        credential.name
                    }.orEmpty()

                    // The family name may be null and is passed on unchanged, with the credential
                    // id used as the email.
                    val lastName = credential.familyName
                    val emailAddress = credential.id

                    smartLockCallbacks.onSmartLockHintAcceptedEvent(firstName, lastName, emailAddress, null)
                    smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.HintAutoFill(credential))
                } else {
                    // A missing credential only leaves a breadcrumb and sends no callback.
                    crashLogger.logBreadcrumb("SmartLock get Credential.EXTRA_KEY returned null")
                }
            }
            RESULT_CANCELED, CredentialsApi.ACTIVITY_RESULT_OTHER_ACCOUNT -> {
                Logger.d(TAG, "Smart Lock hint declined")
                smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.HintDeclined)
            }
            // Treated the same as a hint picker that could not be shown.
            CredentialsApi.ACTIVITY_RESULT_NO_HINTS_AVAILABLE -> notifyHintFailed()
            else -> Logger.d(TAG, "Unknown result code: $resultCode")
        }
    }

    /**
     * Sends the credential straight to Smart Lock. The first matching status branch decides the
     * outcome.
     */
    private fun saveCredentialToSmartLock(credential: Credential, handleError: Context.() -> Unit) {
        val googleApiClient = safeGoogleApiClient.googleApiClient
        credentialsApiWrapper.save(googleApiClient, credential, object : ResultCallback<Result> {
            override fun onResult(result: Result) {
                val status = result.status
                when {
                    status.isSuccess -> {
                        Logger.d(TAG, "Smart Lock updated credentials")
                        smartLockCallbacks.onSmartLockSaveAttemptEvent(isSuccess = true, isSignInCallback = false)
                        smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.SavePasswordSuccess)
                    }
                    status.isCanceled -> {
                        Logger.d(TAG, "Save declined")
                        smartLockCallbacks.onSmartLockSaveDeclinedEvent()
                        smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.SavePasswordDeclined)
                    }
                    status.hasResolution() -> try {
                        Logger.d(TAG, "Smart Lock resolving to save password")
                        // The resolution dialog's answer returns with REQUEST_SAVE and is handled
                        // by handleSavePasswordResult.
                        status.startResolutionForResult(activityRef.get()!!, REQUEST_SAVE)
                    } catch (e: SendIntentException) {
                        Logger.e(TAG, "Smart Lock failed to send resolution: ", e)
                        smartLockCallbacks.onSmartLockSaveAttemptEvent(isSuccess = false, isSignInCallback = false)
                        smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.SavePasswordUpdateFailure)
                        // A failed launch reports a failed save and then runs the error handler if
                        // the activity is still alive.
                        activityRef.get()?.let(handleError)
                    }
                    else -> {
                        Logger.e(TAG, "Smart Lock save attempt returned status: ${status.statusMessage}")
                        smartLockCallbacks.onSmartLockSaveAttemptEvent(isSuccess = false, isSignInCallback = false)
                        smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.SavePasswordUpdateFailure)
                    }
                }
            }
        })
    }

    /**
     * Return true if the result was because the user has no stored credentials.
     */
    private fun isNoCredentialsResult(result: CredentialRequestResult) =
        result.status.statusCode == SIGN_IN_CREDENTIAL_NOT_EXISTS || result.status.statusCode == SIGN_IN_FAILED

    /**
     * Only password credentials are passed on. A null credential, or one with an account type, is
     * reported as a failed read.
     */
    private fun handleRetrievedCredential(credential: Credential?, savedAccount: Boolean) {
        when {
            credential == null -> smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.GetSavedAccountFailure)
            // Account type will be present if user signed in with an identity provider such as Google or Facebook.
            credential.accountType == null -> {
                val email = credential.id
                // A credential without a password is passed on with an empty string.
                val password = credential.password.orEmpty()

                smartLockCallbacks.onSmartLockGetSavedAccountSuccessEvent(email, password, savedAccount)
                smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.GetSavedAccount(savedAccount))
            }
            else -> smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.GetSavedAccountFailure)
        }
    }

    private fun notifyHintFailed() {
        Logger.d(TAG, "Smart Lock no hints available.")

        // Only a tracking event is sent, with no UI callback.
        smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.HintFailed)
    }

    /**
     * Attempt to resolve any errors that occur during "get Saved Accounts".
     */
    private fun startStatusResolution(status: Status) {
        // Launches the Play Services account chooser. Its result is routed back under
        // REQUEST_SIGN_IN.
        try {
            status.startResolutionForResult(activityRef.get()!!, REQUEST_SIGN_IN)
        } catch (e: SendIntentException) {
            Logger.e(TAG, "Failed to send resolution.", e)
            crashLogger.logHandledException(e)
            smartLockCallbacks.onSmartLockTrack(SmartLockTrackingEvent.GetSavedAccountFailure)
        }
    }
}

private val TAG = SmartLockPlayServices::class.java.simpleName

/**
 * These request codes must stay distinct from one another, because onActivityResult tells the
 * three flows apart by them alone.
 */
private const val REQUEST_HINT = 2000
private const val REQUEST_SAVE = 2001
private const val REQUEST_SIGN_IN = 2002

// Status codes of a credential request result
private const val SIGN_IN_CREDENTIAL_NOT_EXISTS = 4
/**
 * Compared against the request status code before isSuccess is checked in getSavedRenvaLioAccount.
 */
private const val RESOLUTION_REQUIRED = 6
private const val SIGN_IN_FAILED = 16
