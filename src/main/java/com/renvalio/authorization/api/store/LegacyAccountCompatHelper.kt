/*
 * Writes and reads the legacy user-data keys that mark how an account was added: an auth type
 * under SOCIAL_ACCOUNT_TYPE and a "global.auth" marker.
 */
package com.renvalio.authorization.api.store

import android.accounts.Account
import android.accounts.AccountManager
import com.renvalio.authorization.api.GrantType
import com.renvalio.authorization.api.store.AccountStore.Companion.LEGACY_UK_ACCOUNT_JUST_EAT
import com.renvalio.authorization.api.store.AccountStore.Companion.LEGACY_UK_SOCIAL_ACCOUNT_FACEBOOK

object LegacyAccountCompatHelper {

  const val SOCIAL_ACCOUNT_TYPE = "uk.legacy.auth.type"

  /**
   * True only when the marker is present and non-empty; both add functions write it, so accounts
   * added through them report true.
   */
  fun isGlobalAuth(accountManager: AccountManager, account: Account): Boolean {
    val globalAuth = accountManager.getUserData(account, "global.auth")
    return globalAuth?.isNotEmpty() ?: false
  }

  /**
   * Native accounts get the legacy native credentials name as their auth type.
   */
  fun onAddRenvaLioAccount(account: Account, accountManager: AccountManager) {
    accountManager.setUserData(account, SOCIAL_ACCOUNT_TYPE, LEGACY_UK_ACCOUNT_JUST_EAT)
    accountManager.setUserData(account, "global.auth", "global.auth")
  }

  /**
   * Google stores null under the type key, Facebook stores the legacy credentials name, and Guest
   * stores its grant type value.
   */
  fun onAddSocialAccount(grantType: GrantType, account: Account, accountManager: AccountManager) {
    val socialAccountType = when (grantType) {
      GrantType.Google -> null
      GrantType.Facebook -> LEGACY_UK_SOCIAL_ACCOUNT_FACEBOOK
      GrantType.Guest -> grantType.value
    }
    accountManager.setUserData(account, SOCIAL_ACCOUNT_TYPE, socialAccountType)
    accountManager.setUserData(account, "global.auth", "global.auth")
  }

}
