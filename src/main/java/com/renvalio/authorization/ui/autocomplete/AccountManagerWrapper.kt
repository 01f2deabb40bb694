package com.renvalio.authorization.ui.autocomplete

import android.accounts.AccountManager

/**
 * The names of the accounts on the device, behind a class so the suggestions can be exercised.
 */
class AccountManagerWrapper(private val accountManager: AccountManager) {

    /**
     * Reading other apps' accounts may be refused; no names are given then.
     */
    fun getAccountNames(): List<String> = try {
        accountManager.accounts.map { it.name }
    } catch (e: SecurityException) {
        emptyList()
    }
}
