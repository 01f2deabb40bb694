/*
 * Wraps calls on ac.a_2.e, each taking a GoogleApiClient, and registers the caller's
 * ResultCallback on the value each call returns; disableAutoSignIn registers no callback.
 */
package app.credentials

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import java.util.concurrent.TimeUnit

class SmartLockClient {
    fun saveCredential(client: GoogleApiClient, credential: Credential, callback: ResultCallback<Result>) {
        ac.a_2.e.a(client, credential).setResultCallback(callback)
    }

    fun disableAutoSignIn(client: GoogleApiClient) {
        ac.a_2.e.c(client)
    }

    /**
     * The callback here is typed to bc.a_2 rather than Result.
     */
    fun requestCredential(client: GoogleApiClient, request: CredentialRequest, callback: ResultCallback<bc.a_2>) {
        ac.a_2.e.b(client, request).setResultCallback(callback)
    }

    fun saveCredentialWithTimeout(client: GoogleApiClient, credential: Credential, callback: ResultCallback<Result>) {
        // Unlike saveCredential, this uses the setResultCallback overload that takes a duration
        // and TimeUnit, with a limit of 5000 ms.
        ac.a_2.e.d(client, credential).setResultCallback(callback, 5000, TimeUnit.MILLISECONDS)
    }

}
