/*
 * Builds the native sign-up body from Global account details.
 */
package com.renvalio.authorization.api.accounts.service.global.model

import com.renvalio.authorization.api.Credentials

class CreateAccountRequestMapper {

    fun mapToAccountDetails(details: Credentials.AccountDetails.Global): CreateAccountRequest {
        // The arguments are positional Strings, so swapping any two of them would still compile.
        return CreateAccountRequest(details.emailAddress, details.firstName, details.lastName, details.password)
    }
}
