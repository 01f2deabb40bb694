/*
 * Keeps one signed-in account in the platform AccountManager and reads it back for the rest of the
 * app. Adding an account creates the entry, stores the access and refresh tokens with an expiry
 * time, copies claims parsed from the token into user data, records a login type and writes legacy
 * compatibility keys. Reads find the entry through findAccount and rebuild AccountInfo or
 * TokenUserDetails from the same keys. Removal runs under a mutex on the io context with a 5000 ms
 * timeout and picks removeAccountExplicitly or the callback-based removeAccount by SDK level.
 */
package com.renvalio.authorization.api.store

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.TargetApi
import android.os.Build
import androidx.annotation.VisibleForTesting
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.ConnectResult
import com.renvalio.authorization.api.Credentials
import com.renvalio.authorization.api.GrantType
import com.renvalio.authorization.api.GrantType.Facebook
import com.renvalio.authorization.api.GrantType.Google
import com.renvalio.authorization.api.GrantType.Guest
import com.renvalio.authorization.api.store.AccountStore.Type.GUEST
import com.renvalio.authorization.api.store.AccountStore.Type.NATIVE
import com.renvalio.authorization.api.store.AccountStore.Type.SOCIAL
import com.renvalio.authorization.api.user.ParseTokenUseCase
import com.renvalio.authorization.api.user.TokenUserDetails
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.logDebug
import com.renvalio.utilities.ensureAccountType
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.success
import com.renvalio.utilities.time.TimeProvider
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Records the login type under "loginType", which getAccount reads back and getAccountType matches
 * against each Type rawType.
 */
@VisibleForTesting
internal fun AccountManager.addAccountType(account: Account, type: AccountStore.Type) {
  setUserData(account, "loginType", type.rawType)
}

/**
 * isAndroid5 returns true when the SDK is below LOLLIPOP_MR1, which sends removal through
 * removeAccountCompat; tests can pass their own lambda. The class also implements () -> String, so
 * invoking an instance returns "AndroidAccountStore".
 */
internal class AndroidAccountStore(
    private val accountManager: AccountManager,
    private val accountType: String,
    private val accountKeysProvider: AccountKeysProvider,
    private val socialAccountNameProvider: SocialAccountNameProvider,
    private val timeProvider: TimeProvider,
    private val parseTokenUseCase: ParseTokenUseCase,
    private val preferences: RenvaLioPreferences,
    private val crashLogger: CrashLogger,
    private val coroutineContexts: CoroutineContexts,
    private val isAndroid5: () -> Boolean = { Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1 }
) : AccountStore, () -> String by { "AndroidAccountStore" } {

    // Lets only one removeAccount run at a time; any other call suspends until the running one
    // finishes.
    private val accountMutex = Mutex()

    // Guest accounts are named after the grant type value and tagged GUEST, so getAccount reports
    // isNative as null for them.
    private fun addGuestAccount(grantType: GrantType, connectResult: ConnectResult.Success) {
        Account(grantType.value, accountType).run {
            addAccountWithTokens(this, connectResult.token, connectResult.refreshToken, connectResult.expiresIn)
            accountManager.addAccountType(this, GUEST)
            LegacyAccountCompatHelper.onAddSocialAccount(grantType, this, accountManager)
        }
    }

    // The name depends on the grant type; for Facebook in the UK it comes from a blocking Graph
    // request through SocialAccountNameProvider, so this can take long on the calling thread.
    private fun addSocialAccount(grantType: GrantType, connectResult: ConnectResult.Success) {
        val accountName = when (grantType) {
            Google -> socialAccountNameProvider.getGoogleAccountName()
            Facebook -> socialAccountNameProvider.getFacebookAccountName()
            Guest -> grantType.value
        }
        Account(accountName, accountType).run {
            addAccountWithTokens(this, connectResult.token, connectResult.refreshToken, connectResult.expiresIn)
            accountManager.addAccountType(this, SOCIAL)
            LegacyAccountCompatHelper.onAddSocialAccount(grantType, this, accountManager)
        }
    }

    // Native accounts are named after the login email and get the native legacy keys instead of
    // the social ones.
    private fun addNativeAccount(accountName: String, connectResult: ConnectResult.Success) {
        Account(accountName, accountType).run {
            addAccountWithTokens(this, connectResult.token, connectResult.refreshToken, connectResult.expiresIn)
            accountManager.addAccountType(this, NATIVE)
            LegacyAccountCompatHelper.onAddRenvaLioAccount(this, accountManager)
        }
    }

    // The account is added first so that the tokens and user data written next have an entry to
    // attach to.
    private fun addAccountWithTokens(account: Account, authToken: String, refreshToken: String, expiresIn: Long) {
        accountManager.run {
            addAccountExplicitly(account, null, null)
            setAuthTokens(this, account, authToken, refreshToken, expiresIn)
            setUserDetails(this, account, authToken)
        }
    }

    private fun setAuthTokens(
        accountManager: AccountManager,
        account: Account,
        authToken: String,
        refreshToken: String,
        expiresIn: Long
    ) = accountManager.run {
        setAuthToken(account, accountKeysProvider.authTokenKeyName, authToken)
        setAuthToken(account, accountKeysProvider.refreshTokenKeyName, refreshToken)
        // Refresh time is an absolute epoch-millisecond string: with the clock at 1,000,000 ms and
        // expiresIn 3600 s it stores "4600000". getAccount reads it back as refreshTime, or 0 if
        // it is missing or not a number.
        setUserData(account, "authRefreshTime", (timeProvider.currentTimeMillis() + TimeUnit.SECONDS.toMillis(expiresIn)).toString())
    }

    private fun setUserDetails(
        accountManager: AccountManager,
        account: Account,
        authToken: String
    ) = accountManager.run {
        // Details that could not be parsed are stored as null
        val details = parseTokenUseCase(authToken)
        setUserData(account, "givenName", details?.userGivenName)
        setUserData(account, "surname", details?.userSurname)
        setUserData(account, "email", details?.userEmail)
        setUserData(account, "userId", details?.renvaLioUserId)
        setUserData(account, "globalId", details?.renvaLioUserIdGlobal)
        // With no parsed details the Boolean fields are stored as the text "null", which
        // getTokenUserDetails reads back as false through toBoolean.
        setUserData(account, "tempUser", details?.isTemporaryUser.toString())
        setUserData(account, "newRegistration", details?.isNewRegistration.toString())
    }

    // An Error from ensureAccountType counts as no account, so every caller below sees null and
    // either returns a default or does nothing.
    internal fun findAccount(): Account? = when (val result = accountManager.ensureAccountType(accountType)) {
        is Result.Error -> null
        is Result.Success -> result.value
    }

    // Picks the add path from the credential subtype: both email-based credential types create a
    // native account, social logins a social one and one-time logins a guest one; any other
    // credentials throw IllegalArgumentException.
    override fun addAccount(connectSuccess: ConnectResult.Success) {
        when (connectSuccess.credentials) {
            is Credentials.RenvaLioLogin -> addNativeAccount(connectSuccess.credentials.loginEmail, connectSuccess)
            is Credentials.AccountDetails -> addNativeAccount(connectSuccess.credentials.emailAddress, connectSuccess)
            is Credentials.SocialLogin -> addSocialAccount(connectSuccess.credentials.grantType, connectSuccess)
            is Credentials.OtacLogin -> addGuestAccount(connectSuccess.credentials.grantType, connectSuccess)
            else -> throw IllegalArgumentException("addAccount can only be called with Login Credentials")
        }
    }

    // Fallback for accounts without a recognised loginType; branches are tried in order, so an
    // explicit isNative beats the account name, which beats the stored auth type preference, and
    // anything unmatched counts as native.
    @Deprecated("TODO https://issues.example/browse/AND-2485", ReplaceWith("AccountStore.getAccountType"))
    private fun isNativeAccountInfo(accountInfo: AccountStore.AccountInfo) = when {
        // Check whether loginType is NATIVE
        accountInfo.isNative == true -> true

        // Check whether loginType is SOCIAL
        accountInfo.isNative == false -> false

        // Check whether accountName is a social account
        accountInfo.accountName == "Google" ||
            accountInfo.accountName == "Facebook" ||
            preferences.getAuthType() == "com.renvalio.app.authentication.credentials.FBCredentials" -> false

        // Check whether authType is RenvaLio credentials
        preferences.getAuthType() == "com.renvalio.app.authentication.credentials.JECredentials" -> true

        // Anything else counts as native
        else -> true
    }

    // Returns null when no account is found; missing tokens become empty strings. isNative is
    // derived from loginType, so guest or missing types give null.
    override fun getAccount() = findAccount()?.run {
        val loginType = accountManager.getUserData(this, "loginType")
        AccountStore.AccountInfo(
            accountName = name,
            authToken = accountManager.peekAuthToken(this, accountKeysProvider.authTokenKeyName).orEmpty(),
            refreshToken = accountManager.peekAuthToken(this, accountKeysProvider.refreshTokenKeyName).orEmpty(),
            refreshTime = accountManager.getUserData(this, "authRefreshTime")?.toLongOrNull() ?: 0L,
            isNative = when (loginType) {
                NATIVE.rawType -> true
                SOCIAL.rawType -> false
                else -> null
            },
            loginType = loginType
        )
    }

    // A stored loginType that matches a rawType decides directly, GUEST included; otherwise the
    // legacy checks choose. For example, loginType null and accountName "Google" gives SOCIAL,
    // while an unknown name with no matching auth type preference gives NATIVE.
    override fun getAccountType(accountInfo: AccountStore.AccountInfo): AccountStore.Type {
        return AccountStore.Type.values().firstOrNull { it.rawType == accountInfo.loginType }
            ?: if (isNativeAccountInfo(accountInfo)) {
                NATIVE
            } else {
                SOCIAL
            }
    }

    // When findAccount returns null, peekAuthToken rejects it with IllegalArgumentException and
    // the catch turns that into null; a found account with no stored token also yields null.
    override fun getAuthToken() = try {
        accountManager.peekAuthToken(findAccount(), accountKeysProvider.authTokenKeyName)
    } catch (ignored: IllegalArgumentException) {
        // Treat a rejected lookup as having no token
        null
    }

    // Reads the user data written by setUserDetails and the update methods; with no account it
    // returns TokenUserDetails() with its default values.
    override fun getTokenUserDetails() = findAccount()?.run {
        TokenUserDetails(
            renvaLioUserId = accountManager.getUserData(this, "userId"),
            renvaLioUserIdGlobal = accountManager.getUserData(this, "globalId"),
            userEmail = accountManager.getUserData(this, "email"),
            userGivenName = accountManager.getUserData(this, "givenName"),
            userSurname = accountManager.getUserData(this, "surname"),
            isTemporaryUser = accountManager.getUserData(this, "tempUser")?.toBoolean() ?: false,
            isNewRegistration = accountManager.getUserData(this, "newRegistration")?.toBoolean() ?: false
        )
    } ?: TokenUserDetails()

    // Logs the message as a breadcrumb first, then reports the exception as handled.
    internal fun logRemovalFailure(crash: Throwable, message: String?) =
        crashLogger.run {
            logBreadcrumb(message)
            logHandledException(crash)
        }

    // Only reached when isAndroid5 returns false, which matches the API level in the annotation.
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    internal fun removeAccountExplicitly(account: Account) = accountManager.removeAccountExplicitly(account)

    @Suppress("DEPRECATION")
    internal suspend fun removeAccountCompat(account: Account): Result<Throwable, Boolean> =
        suspendCancellableCoroutine<Result<Throwable, Boolean>> { continuation ->
            accountManager.removeAccount(account, { accountManagerFuture ->
                continuation.resume(
                    try {
                        accountManagerFuture.result.success()
                    } catch (crash: Throwable) {
                        crash.error()
                    })
            }, null)
        }

    // Holding the mutex for the whole removal keeps a second call from looking up the account
    // while the first is still deleting it.
    override suspend fun removeAccount(): Result<Throwable, Unit> = accountMutex.withLock {
      withContext(coroutineContexts.io) {
        // Each branch already yields a Result and logs its own failure; withTimeout wraps that
        // Result once more, and anything thrown inside, such as the TimeoutCancellationException
        // after 5000 ms, is caught and becomes Error.
        val removeResult = try {
            // Give up on the removal once the timeout has passed
            withTimeout(ACCOUNT_REMOVAL_TIMEOUT_MS) {
                val accountFound = findAccount()
                if (accountFound == null) {
                    IllegalStateException("Tried removing a null account").run {
                        logRemovalFailure(this, message)
                        error()
                    }
                } else if (!isAndroid5()) {
                    if (removeAccountExplicitly(accountFound)) {
                        logDebug { "Account removed successfully" }
                        Unit.success()
                    } else {
                        IllegalStateException("Tried removing a valid account but failed.").run {
                            logRemovalFailure(this, message)
                            error()
                        }
                    }
                } else {
                    // On older SDKs both a thrown failure and a false result become Error, each
                    // logged with its own message.
                    when (val compatResult = removeAccountCompat(accountFound)) {
                        is Result.Error -> compatResult.value.run {
                            logRemovalFailure(this, "Tried removing a valid account on Android 5 but failed.")
                            error()
                        }
                        is Result.Success -> if (compatResult.value) {
                            logDebug { "Account removed successfully" }
                            Unit.success()
                        } else {
                            IllegalStateException("Tried removing a valid account on Android 5 but failed.").run {
                                logRemovalFailure(this, message)
                                error()
                            }
                        }
                    }
                }
            }.success()
        } catch (crash: Throwable) {
            crash.error()
        }
        // Error here means the block threw, and it is logged with the timeout message; Success
        // unwraps the inner Result, whose failures were already logged inside the block.
        when (removeResult) {
            is Result.Error -> removeResult.value.run {
                logRemovalFailure(this, "TimeoutCancellationException: Removing an account took way too long")
                error()
            }
            is Result.Success -> removeResult.value
        }
      }
    }

    // Only the tokens and refresh time are rewritten, so user data parsed from the old token
    // stays; with no account nothing happens and Unit is returned.
    override fun updateAccount(connectResult: ConnectResult.Success) = findAccount()?.run {
        setAuthTokens(accountManager, this, connectResult.token, connectResult.refreshToken, connectResult.expiresIn)
    } ?: Unit

    // Changes only the stored user data that getTokenUserDetails reads; the token itself stays the
    // same.
    override fun updateUserEmail(email: String) = findAccount()?.run {
        accountManager.setUserData(this, "email", email)
    } ?: Unit

    // Stores the name under "givenName", the same key that setUserDetails fills from the token.
    override fun updateUserName(userName: String) = findAccount()?.run {
        accountManager.setUserData(this, "givenName", userName)
    } ?: Unit

    companion object {
        /**
         * Upper bound in milliseconds for finding and removing the account in removeAccount.
         */
        private const val ACCOUNT_REMOVAL_TIMEOUT_MS: Long = 5000L
    }
}
