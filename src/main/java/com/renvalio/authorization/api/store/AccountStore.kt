/*
 * Declares the account storage contract: writes take a successful ConnectResult, reads return
 * AccountInfo or TokenUserDetails, and removal suspends and reports failure as a Result instead of
 * throwing.
 */
package com.renvalio.authorization.api.store

import com.renvalio.authorization.api.ConnectResult
import com.renvalio.authorization.api.user.TokenUserDetails
import com.renvalio.utilities.result.Result

interface AccountStore {

  /**
   * Snapshot of the stored account; refreshTime is epoch milliseconds, and AndroidAccountStore
   * leaves isNative null whenever loginType is neither native nor social.
   */
  data class AccountInfo(
    val accountName: String,
    val authToken: String,
    val refreshToken: String,
    val refreshTime: Long,
    @Deprecated(
      "TODO https://issues.example/browse/AND-2485",
      ReplaceWith("AccountStore.getAccountType")
    )
    val isNative: Boolean? = null,
    val loginType: String? = null
  )

  /**
   * rawType is the text stored under the "loginType" user-data key and matched back when the
   * account is read.
   */
  enum class Type(val rawType: String) {
    NATIVE("native"),
    SOCIAL("social"),
    GUEST("guest")
  }

  fun addAccount(connectSuccess: ConnectResult.Success)
  fun getAccount(): AccountInfo?
  fun getAccountType(accountInfo: AccountInfo): Type
  fun getAuthToken(): String?
  fun getTokenUserDetails(): TokenUserDetails
  suspend fun removeAccount(): Result<Throwable, Unit>
  fun updateAccount(connectResult: ConnectResult.Success)
  fun updateUserEmail(email: String)
  fun updateUserName(userName: String)

  /**
   * Legacy account names and auth type values that the store writes as account data or compares
   * against when classifying an account.
   */
  companion object {
    const val LEGACY_UK_ACCOUNT_JUST_EAT = "com.renvalio.app.authentication.credentials.JECredentials"
    const val LEGACY_INTL_SOCIAL_ACCOUNT_FACEBOOK = "Facebook"
    const val LEGACY_INTL_SOCIAL_ACCOUNT_GOOGLE = "Google"

    const val LEGACY_UK_SOCIAL_ACCOUNT_FACEBOOK = "com.renvalio.app.authentication.credentials.FBCredentials"
  }
}
