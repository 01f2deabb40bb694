/*
 * Opens account screens inside the current app by firing ACTION_VIEW intents whose URI is built
 * from the package-level scheme and the URI_ACCOUNT authority. Each intent is pinned to the
 * caller's own package, so only an activity in this app can resolve it, and its extras tell the
 * receiving screen which flow to show. Result-returning variants use startActivityForResult with
 * the caller's request code, the rest use startActivity, and the deprecated authenticate path
 * consults AuthStateProvider first.
 */
package com.renvalio.dispatcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.renvalio.network.AuthStateProvider
import javax.inject.Inject

// Dispatch Actions
const val EXTRA_RESET_PASSWORD = "key.reset.password"
const val EXTRA_ACCOUNT_CHANGE_PASSWORD = "key.change.password"
const val EXTRA_ACCOUNT_CREATE = "key.create.account"
const val EXTRA_ACCOUNT_CREATE_GUEST = "key.create.guest_account"
const val KEY_PENDING_INTENT = "key.pending_intent"

// Dispatch Uris
const val URI_ACCOUNT = "account"

private val className = AccountDispatcher::class.java.simpleName

/**
 * Dispatches Account module actions using implicit intents
 */
class AccountDispatcher @Inject constructor(internal val authStateProvider: AuthStateProvider) : Dispatcher.Account {

    /**
     * The token travels as an extra, and plain startActivity means no result comes back to the
     * caller.
     */
    override fun goToChangePasswordScreen(context: Context, token: String) {
        val builder = Uri.Builder()
        builder.scheme(scheme)
        builder.authority(URI_ACCOUNT)
        val uri = builder.build()
        Intent(Intent.ACTION_VIEW, uri).apply {
            putExtra(EXTRA_ACCOUNT_CHANGE_PASSWORD, token)
            `package` = context.packageName
        }.let(context::startActivity)
    }

    @Deprecated(
        message = "DO NOT USE - to support legacy integration only",
        replaceWith = ReplaceWith("goToLoginScreenForResult(activity, requestCode)")
    )
    /**
     * Reports success at once when a user is already logged in, so no UI appears; otherwise an
     * AuthWorkerFragment on the activity's supportFragmentManager runs login, and its Boolean
     * result maps to authenticationSuccessful or authenticationFailed.
     */
    override fun authenticate(activity: FragmentActivity, callback: Dispatcher.Account.AuthenticationCallback) {
        if (authStateProvider.isUserLoggedIn()) {
            callback.authenticationSuccessful()
        } else {
            AuthWorkerFragment(activity.supportFragmentManager, this).login { success ->
                if (success) {
                    callback.authenticationSuccessful()
                } else {
                    callback.authenticationFailed()
                }
            }
        }
    }

    /**
     * Same URI as the other launches but with no extras, so only the absence of flags separates
     * this from register or guest; the result returns to the activity under requestCode.
     */
    override fun goToLoginScreenForResult(activity: Activity, requestCode: Int) {
        val builder = Uri.Builder()
        builder.scheme(scheme)
        builder.authority(URI_ACCOUNT)
        val uri = builder.build()
        Intent(Intent.ACTION_VIEW, uri).apply {
            `package` = activity.packageName
        }.let { activity.startActivityForResult(it, requestCode) }
    }

    override fun goToRegisterScreenForResult(activity: Activity, requestCode: Int) {
        val builder = Uri.Builder()
        builder.scheme(scheme)
        builder.authority(URI_ACCOUNT)
        val uri = builder.build()
        Intent(Intent.ACTION_VIEW, uri).apply {
            putExtra(EXTRA_ACCOUNT_CREATE, true)
            `package` = activity.packageName
        }.let { activity.startActivityForResult(it, requestCode) }
    }

    /**
     * SINGLE_TOP with CLEAR_TOP makes Android reuse a running instance of the target in this task,
     * closing activities above it, rather than stacking a copy; a null preFillEmail is still
     * stored as an extra.
     */
    override fun goToResetPasswordScreen(context: Context, preFillEmail: String?) {
        val builder = Uri.Builder()
        builder.scheme(scheme)
        builder.authority(URI_ACCOUNT)
        val uri = builder.build()
        Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra(EXTRA_RESET_PASSWORD, preFillEmail)
            `package` = context.packageName
        }.let(context::startActivity)
    }

    /**
     * Delegates with null so the reset screen has no email to pre-fill.
     */
    override fun goToResetPasswordScreen(context: Context) {
        goToResetPasswordScreen(context, null)
    }

    /**
     * The Intent to continue with after login rides along as the KEY_PENDING_INTENT extra.
     */
    override fun goToLoginScreenWithPendingIntent(activity: Activity, pendingIntent: Intent) {
        val builder = Uri.Builder()
        builder.scheme(scheme)
        builder.authority(URI_ACCOUNT)
        val uri = builder.build()
        Intent(Intent.ACTION_VIEW, uri).apply {
            putExtra(KEY_PENDING_INTENT, pendingIntent)
            `package` = activity.packageName
        }.let(activity::startActivity)
    }

    override fun launchLoginScreen(activity: Activity) {
        val builder = Uri.Builder()
        builder.scheme(scheme)
        builder.authority(URI_ACCOUNT)
        val uri = builder.build()
        Intent(Intent.ACTION_VIEW, uri).apply {
            `package` = activity.packageName
        }.let(activity::startActivity)
    }

    /**
     * The guest flag is set true and the result returns under requestCode.
     */
    override fun goToLoginScreenAllowGuestForResult(activity: Activity, requestCode: Int) {
        val builder = Uri.Builder()
        builder.scheme(scheme)
        builder.authority(URI_ACCOUNT)
        val uri = builder.build()
        Intent(Intent.ACTION_VIEW, uri).apply {
            putExtra(EXTRA_ACCOUNT_CREATE_GUEST, true)
            `package` = activity.packageName
        }.apply {
            putExtra(EXTRA_ACCOUNT_CREATE_GUEST, true)
            `package` = activity.packageName
        }.let { activity.startActivityForResult(it, requestCode) }
    }
}
