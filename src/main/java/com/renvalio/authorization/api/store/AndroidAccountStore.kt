package com.renvalio.authorization.api.store

import android.accounts.Account
import android.accounts.AccountManager
import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal fun AccountManager.addAccountType(account: Account, type: AccountStore.Type) {
  // Stores the rawType string, not the enum name, under "loginType".
  setUserData(account, "loginType", type.rawType)
}
