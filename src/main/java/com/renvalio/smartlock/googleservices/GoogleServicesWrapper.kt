/*
 * Turns CredentialsClient and Play Services availability Tasks into suspending calls that return
 * Result values through awaitTask. Delete and availability checks drop their payload to Unit.
 */
package com.renvalio.smartlock.googleservices

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.common.GoogleApiAvailability
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.map

/**
 * Wrapper for Google services
 */
class GoogleServicesWrapper(private val credentialsClient: CredentialsClient) {

    suspend fun deleteCredentials(credential: Credential): Result<Throwable, Unit> =
        awaitTask(credentialsClient.delete(credential)).map { }

    suspend fun getAvailability(): Result<Throwable, Unit> =
        awaitTask(GoogleApiAvailability.getInstance().checkApiAvailability(credentialsClient)).map { }

    suspend fun getCredentials(request: CredentialRequest) : Result<Throwable, Credential> =
        awaitTask(credentialsClient.request(request)).map {
            // A null response or a null credential throws NullPointerException here.
            it?.credential!!
        }
}
