/*
 * Runs a Facebook login from a fragment and turns its callback into one suspended result. connect
 * suspends in getSocialLoginResult, which registers a callback, logs out, sets the application id
 * and starts the login. The host must forward activity results to handleActivityResult, where the
 * callback manager hands them to that callback. Each outcome resumes the coroutine and unregisters
 * the callback, and connect passes the result, wrapped in a SingleLiveEvent, to onResultEvent.
 */
package com.renvalio.authorization.ui.social.delegates

import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.renvalio.authorization.api.config.SocialProviderConfig
import com.renvalio.authorization.ui.social.SocialTracker
import com.renvalio.authorization.ui.social.SocialTrackingEvent
import com.renvalio.authorization.ui.social.delegates.SocialLoginType.FACEBOOK
import com.renvalio.utilities.livedata.SingleLiveEvent
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FacebookSocialLoginDelegate(
    private val socialProviderConfig: SocialProviderConfig,
    private val socialTracker: SocialTracker,
    private val callbackManager: CallbackManager = CallbackManager.Factory.create(),
    private val loginManager: LoginManager = facebookLoginManager(),
    private val hasUserDeniedEmailPermissions: () -> Boolean = Companion::hasUserDeniedEmailPermissions
) : SocialLoginDelegate() {

    companion object {
        /**
         * The constructor default calls this lambda once, so replacing it affects only delegates
         * built afterwards.
         */
        var facebookLoginManager: () -> LoginManager = { LoginManager.getInstance() }

        /**
         * Reads the declined permissions of the current global access token and gives false when
         * there is no token.
         */
        fun hasUserDeniedEmailPermissions() = AccessToken.getCurrentAccessToken()?.let {
            it.declinedPermissions.contains("email")
        } ?: false
    }

    /**
     * The default does nothing, so results are dropped unless a handler is assigned before
     * connect.
     */
    override var onResultEvent: (SingleLiveEvent<out SocialLoginResult>) -> Unit = { }

    private suspend fun getSocialLoginResult(fragment: Fragment): SocialLoginResult =
        suspendCancellableCoroutine { continuation ->

            val callback = object : FacebookCallback<LoginResult> {

                // Cancel is tracked and reported as Cancelled, with no token.
                override fun onCancel() {
                    socialTracker.track(SocialTrackingEvent.CancelFacebookLogin(socialProviderConfig))
                    continuation.resume(SocialLoginResult.Cancelled(FACEBOOK))
                    loginManager.unregisterCallback(callbackManager)
                }

                override fun onError(error: FacebookException) {
                    socialTracker.track(SocialTrackingEvent.FacebookAuthenticationError(socialProviderConfig))
                    continuation.resume(SocialLoginResult.Error(FACEBOOK, error))
                    loginManager.unregisterCallback(callbackManager)
                }

                override fun onSuccess(result: LoginResult) {
                    // A successful login with "email" declined yields NeedsEmailPermission instead
                    // of a token.
                    if (hasUserDeniedEmailPermissions()) {
                        continuation.resume(SocialLoginResult.NeedsEmailPermission(FACEBOOK))
                    } else {
                        continuation.resume(SocialLoginResult.Success(FACEBOOK, result.accessToken.token))
                    }
                    loginManager.unregisterCallback(callbackManager)
                }
            }

            loginManager.registerCallback(callbackManager, callback)

            // If the coroutine is cancelled before any outcome arrives, the callback manager stops
            // routing to this callback.
            continuation.invokeOnCancellation {
                loginManager.unregisterCallback(callbackManager)
            }

            socialTracker.track(SocialTrackingEvent.ContinueWithFacebook)

            loginManager.logOut() // Always reset the current access token state before doing a new login.

            // Set before the login call, so the login runs under the configured client id.
            FacebookSdk.setApplicationId(socialProviderConfig.clientId)

            // Asks only for "email" when the check reports it declined, otherwise asks for
            // "public_profile" and "email".
            if (hasUserDeniedEmailPermissions()) {
                loginManager.logInWithReadPermissions(fragment, listOf("email"))
            } else {
                loginManager.logInWithReadPermissions(fragment, listOf("public_profile", "email"))
            }
        }

    override suspend fun connect(fragment: Fragment) {
        onResultEvent(SingleLiveEvent(getSocialLoginResult(fragment)))
    }

    /**
     * Returns the callback manager's answer, true when it handled this result.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
