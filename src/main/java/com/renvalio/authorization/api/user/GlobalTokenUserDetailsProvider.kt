/*
 * Provides token user details by passing each request straight to the account store.
 */
package com.renvalio.authorization.api.user

import com.renvalio.authorization.api.store.AccountStore

class GlobalTokenUserDetailsProvider(private val accountStore: AccountStore) : TokenUserDetailsProvider {
    override fun getTokenUserDetails(): TokenUserDetails = accountStore.getTokenUserDetails()
}
