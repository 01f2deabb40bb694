/*
 * Android account authenticator that refuses requests to add accounts. addAccount returns an
 * unsupported-operation error bundle and shows the same message as a toast;
 * getAccountRemovalAllowed permits removal only on older API levels; every other operation returns
 * null without using the response. The injected Application supplies the context for strings and
 * the toast.
 */
package com.renvalio.authorization.ui.platform

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.renvalio.authorization.ui.R
import javax.inject.Inject

public class AccountAuthenticator @Inject constructor(private val application: Application) : AbstractAccountAuthenticator(application) {

    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle {
        val result = Bundle()
        val context = application.applicationContext
        // The error code and message go back to the caller in the bundle, so AccountManager
        // reports the request as unsupported; the bundle carries no intent, so no add-account
        // screen is started.
        result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION)
        result.putString(AccountManager.KEY_ERROR_MESSAGE, context?.getString(R.string.auth_add_account_message))

        // Toast needs a thread with a Looper, and this callback may run on a binder thread, so the
        // toast is posted to the main looper.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, context?.getString(R.string.auth_add_account_message), Toast.LENGTH_LONG).show()
        }

        return result
    }

    override fun getAccountRemovalAllowed(response: AccountAuthenticatorResponse?, account: Account?): Bundle {
        val result = Bundle()

        // Account removal is only allowed below API 22
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1)
        return result
    }

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? = null
    override fun editProperties(response: AccountAuthenticatorResponse, accountType: String): Bundle? = null
    override fun getAuthToken(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle? = null
    override fun getAuthTokenLabel(authTokenType: String?): String? = null
    override fun hasFeatures(response: AccountAuthenticatorResponse, account: Account, features: Array<out String>): Bundle? = null
    override fun updateCredentials(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle? = null
}
