package com.renvalio.authorization.ui.social.delegates

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status.RESULT_CANCELED
import com.google.android.gms.tasks.Task
import com.renvalio.authorization.api.config.SocialProviderConfig
import com.renvalio.authorization.ui.social.SocialTracker
import com.renvalio.authorization.ui.social.SocialTrackingEvent
import com.renvalio.authorization.ui.social.delegates.SocialLoginResult.Cancelled
import com.renvalio.authorization.ui.social.delegates.SocialLoginResult.Error
import com.renvalio.authorization.ui.social.delegates.SocialLoginResult.Success
import com.renvalio.authorization.ui.social.delegates.SocialLoginType.GOOGLE
import com.renvalio.utilities.livedata.SingleLiveEvent

class GoogleSocialLoginDelegate(
    private val config: SocialProviderConfig,
    private val socialTracker: SocialTracker,
    private val signInOptionsBuilder: () -> GoogleSignInOptions.Builder = ::signInOptionsBuilder,
    private val googleSignInClient: (FragmentActivity, GoogleSignInOptions) -> GoogleSignInClient = ::getGoogleSignInClient,
    private val getSignedInAccountFromIntent: (Intent?) -> Task<GoogleSignInAccount> = ::getGoogleSignInAccountTask
) : SocialLoginDelegate() {

    companion object {
        /**
         * handleActivityResult recognises only this code, so other requests from the same fragment
         * must use a different one.
         */
        const val REQUEST_CODE_GOOGLE_SIGN_IN = 9001

        private fun signInOptionsBuilder() =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)

        private fun getGoogleSignInClient(
            activity: FragmentActivity,
            options: GoogleSignInOptions
        ): GoogleSignInClient = GoogleSignIn.getClient(activity, options)

        private fun getGoogleSignInAccountTask(intent: Intent?): Task<GoogleSignInAccount> =
            GoogleSignIn.getSignedInAccountFromIntent(intent)
    }

    override suspend fun connect(fragment: Fragment) {
        // An empty clientId throws IllegalArgumentException before anything is tracked, so a
        // misconfiguration never records ContinueWithGoogle.
        require(config.clientId.isNotEmpty())
        socialTracker.track(SocialTrackingEvent.ContinueWithGoogle)
        // Runs after ContinueWithGoogle is tracked, so a detached fragment still records that
        // event.
        val activity = requireNotNull(fragment.activity) { "Fragment not attached to activity." }
        val googleSignInOptions = createSignInOptions()
        fragment.startActivityForResult(
            googleSignInClient(activity, googleSignInOptions).signInIntent,
            REQUEST_CODE_GOOGLE_SIGN_IN
        )
    }

    /**
     * No-op until assigned; results arriving earlier are dropped.
     */
    override var onResultEvent: (SingleLiveEvent<out SocialLoginResult>) -> Unit = {}

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return when (requestCode) {
            REQUEST_CODE_GOOGLE_SIGN_IN -> {
                try {
                    val account = getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                    // A null account or auth code throws NullPointerException, which the catch
                    // below does not handle, so it escapes this method.
                    val result = Success(type = GOOGLE, authenticationCode = account?.serverAuthCode!!)
                    onResultEvent(SingleLiveEvent(result))
                } catch (e: ApiException) {
                    // Only the cancelled status maps to Cancelled; every other status code is
                    // tracked and reported as Error.
                    if (e.statusCode == RESULT_CANCELED.statusCode) {
                        socialTracker.track(SocialTrackingEvent.CancelGoogleSignIn)
                        onResultEvent(SingleLiveEvent(Cancelled(type = GOOGLE)))
                    } else {
                        socialTracker.track(SocialTrackingEvent.GoogleAuthenticationError(config))
                        onResultEvent(SingleLiveEvent(Error(type = GOOGLE, error = e)))
                    }
                }
                // Claims this request code whatever the outcome; resultCode is ignored and the
                // outcome comes from the intent alone.
                true
            }
            else -> false
        }
    }

    private fun createSignInOptions(): GoogleSignInOptions {
        // Scopes ["a", "", "b", ""] request "a", "" and "b": only trailing empties are dropped.
        val builder = signInOptionsBuilder().apply {
            requestEmail()
            requestServerAuthCode(config.clientId)
            // Trailing empty scope entries are ignored
            config.scopes.dropLastWhile { it.isEmpty() }.forEach { requestScopes(Scope(it)) }
        }
        return builder.build()
    }
}
