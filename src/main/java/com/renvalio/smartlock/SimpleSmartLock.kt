/*
 * Reads saved Google Play Services credentials and deletes them, running each call on the injected
 * IO context. getCredentials starts from the flow returned by flowCallback and keeps its
 * successful items. For each error item it falls back to a lookup through the wrapper, which first
 * checks Play Services availability and then requests password or Google-account credentials. When
 * that lookup needs the user to pick an account, the intent sender goes to
 * userInputRequiredCallback and nothing is emitted for that item.
 */
package com.renvalio.smartlock

import android.content.IntentSender
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.IdentityProviders
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.smartlock.googleservices.GoogleServicesWrapper
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.flatMap
import com.renvalio.utilities.result.success
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

class SimpleSmartLock(
    private val coroutineContexts: CoroutineContexts,
    private val flowCallback: () -> Flow<Result<Throwable, Credential>>,
    private val userInputRequiredCallback: (IntentSender) -> Unit,
    private val googlePlayServicesWrapper: GoogleServicesWrapper
) {

    @FlowPreview
    suspend fun getCredentials(): Flow<Result<Throwable, Credential>> = withContext(coroutineContexts.io) {

        val expandedFlow: Flow<Result<Throwable, Credential>> = flow {
            // If the availability check fails, flatMap skips the credential request and that error
            // reaches the when below.
            val result = googlePlayServicesWrapper.getAvailability()
                .flatMap { _ ->
                    val credentialRequest = CredentialRequest.Builder()
                        .setPasswordLoginSupported(true)
                        .setAccountTypes(IdentityProviders.GOOGLE)
                        .build()
                    googlePlayServicesWrapper.getCredentials(credentialRequest)
                }

            when (result) {
                is Result.Error -> {
                    when (val credentialError = result.value) {
                        is ResolvableApiException -> {
                            // Only RESOLUTION_REQUIRED goes to userInputRequiredCallback, and then
                            // this flow completes without emitting. Resolvable errors with any
                            // other status code are emitted like plain errors.
                            if (credentialError.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                                // The user needs to choose which account to use.
                                userInputRequiredCallback(credentialError.resolution.intentSender)
                            } else {
                                emit(error(credentialError))
                            }
                        }
                        else -> emit(error(credentialError))
                    }
                }
                is Result.Success -> emit(success(result.value))
            }
        }

        // flatMapMerge collects inner flows concurrently, so several error items can run
        // overlapping lookups whose results arrive in any order. Each error item collects the cold
        // expandedFlow again, which repeats the lookup.
        flowCallback().flatMapMerge { credentialResult ->
            if (credentialResult is Result.Error) {
                expandedFlow
            } else {
                flow { emit(credentialResult) }
            }
        }
    }

    /**
     * Returns the availability error without deleting anything; otherwise returns the wrapper's
     * delete result.
     */
    suspend fun removeCredentials(credential: Credential): Result<Throwable, Unit> = withContext(coroutineContexts.io) {
        googlePlayServicesWrapper.getAvailability()
            .flatMap {
                googlePlayServicesWrapper.deleteCredentials(credential)
            }
    }

    companion object {
        const val SMART_LOCK_PROXY_FRAGMENT_TAG: String = "SmartLockProxyFragmentTag"
        const val ERROR_MESSAGE_SMART_LOCK_USER_INPUT_PROBLEM = "There was a problem with user's input when choosing accounts"
    }
}
