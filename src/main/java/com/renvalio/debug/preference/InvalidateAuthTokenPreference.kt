/*
 * Replaces the stored auth token of the first account of the injected type with the fixed
 * BOGUS_AUTH_TOKEN when the preference is clicked, and reports the outcome in a long toast. On
 * some API levels the click first asks for GET_ACCOUNTS through the runtime permission library.
 * The result of that request comes back to onPermissionResult, which either proceeds or shows a
 * denial toast.
 */
package com.renvalio.debug.preference

import android.Manifest
import android.accounts.AccountManager
import android.os.Build
import androidx.preference.PreferenceFragmentCompat
import com.github.florent37.runtimepermission.PermissionResult
import com.github.florent37.runtimepermission.RuntimePermission
import com.github.florent37.runtimepermission.callbacks.ResponseCallback
import com.renvalio.authorization.api.store.AccountKeysProvider
import com.renvalio.debug.R
import com.renvalio.debug.logging.Toaster
import javax.inject.Inject
import javax.inject.Named

/**
 * Top-level constant, used both as the token written to AccountManager and in the confirmation
 * toast.
 */
const val BOGUS_AUTH_TOKEN = "bogusToken"

class InvalidateAuthTokenPreference @Inject constructor(
    private val fragment: PreferenceFragmentCompat,
    private val accountManager: AccountManager,
    @Named("AccountType") private val accountType: String,
    private val accountKeysProvider: AccountKeysProvider
) : DebugPreference(fragment, R.string.pref_debug_key_invalidate_token) {

    private fun invalidateAuthToken() {
        val accounts = accountManager.getAccountsByType(accountType)
        // No account of this type means nothing is written, and only a hint toast is shown.
        if (accounts.isEmpty()) {
            Toaster.debugLong(context, "Couldn't set auth token, have you logged in? ")
        } else {
            // Only the first returned account gets the token; any further accounts of the same
            // type are left as they are.
            val firstAccount = accounts[0]
            // setAuthToken stores the value in AccountManager's token cache under the key name
            // supplied by accountKeysProvider, replacing whatever token was cached there.
            accountManager.setAuthToken(
                firstAccount,
                accountKeysProvider.authTokenKeyName,
                BOGUS_AUTH_TOKEN
            )

            val message = "Set new auth token: $BOGUS_AUTH_TOKEN"
            Toaster.debugLong(context, message)
        }
    }

    private fun onPermissionResult(permissionResult: PermissionResult) {
        if (permissionResult.isAccepted) {
            invalidateAuthToken()
        } else {
            Toaster.debugLong(context, "Permission Denied")
        }
    }

    override fun setup() {
        preference.setOnPreferenceClickListener(clickListener {
            // On API 23 and above the token is set directly; below that, GET_ACCOUNTS is requested
            // first and the result is routed to onPermissionResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                invalidateAuthToken()
            } else {
                RuntimePermission
                    .askPermission(fragment, Manifest.permission.GET_ACCOUNTS)
                    .ask(ResponseCallback { permissionResult -> onPermissionResult(permissionResult) })
            }
        })
    }
}
