/*
 * Bundles the collaborators a credential flow needs: coroutine contexts, a factory producing a
 * flow of ResultWrapper values over Throwable and Credential, a callback that receives an
 * IntentSender when user input is required, and a Play Services wrapper.
 */
package app.credentials

import android.content.IntentSender
import com.google.android.gms.auth.api.credentials.Credential
import com.renvalio.configuration.coroutines.CoroutineContexts
import playservices.GooglePlayServicesWrapper
import result.ResultWrapper

class CredentialFlowConfig(
    private val coroutineContexts: CoroutineContexts,
    private val flowCallback: () -> kotlinx.coroutines.flow.Flow<ResultWrapper<Throwable, Credential>>,
    private val userInputRequiredCallback: ((IntentSender) -> Unit),
    private val googlePlayServicesWrapper: GooglePlayServicesWrapper
) {
    companion object
}
