/*
 * Forwards each credentials call unchanged to Auth.CredentialsApi, using the caller's
 * GoogleApiClient. The request, save and delete calls return at once and report later through the
 * given ResultCallback. The hint picker intent is returned directly.
 */
package com.renvalio.smartlock

import android.app.PendingIntent
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResult
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback

/**
 * A thin layer over the Play services Credentials API, so SmartLock can be exercised without it.
 */
class CredentialsApiWrapper {

    fun getHintPickerIntent(googleApiClient: GoogleApiClient, hintRequest: HintRequest): PendingIntent =
        Auth.CredentialsApi.getHintPickerIntent(googleApiClient, hintRequest)

    fun request(
        googleApiClient: GoogleApiClient,
        credentialRequest: CredentialRequest,
        callback: ResultCallback<CredentialRequestResult>
    ) {
        // The callback is attached to the PendingResult, so it runs when Play services finishes
        // the request rather than before request returns.
        Auth.CredentialsApi.request(googleApiClient, credentialRequest).setResultCallback(callback)
    }

    fun save(googleApiClient: GoogleApiClient, credential: Credential, callback: ResultCallback<Result>) {
        Auth.CredentialsApi.save(googleApiClient, credential).setResultCallback(callback)
    }

    fun delete(googleApiClient: GoogleApiClient, credential: Credential, callback: ResultCallback<Result>) {
        Auth.CredentialsApi.delete(googleApiClient, credential).setResultCallback(callback)
    }

    /**
     * The PendingResult is not kept here, so callers get no outcome for this call.
     */
    fun disableAutoSignIn(googleApiClient: GoogleApiClient) {
        Auth.CredentialsApi.disableAutoSignIn(googleApiClient)
    }
}
