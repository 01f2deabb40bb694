package com.renvalio.authorization.ui.autocomplete

import android.util.Patterns

/**
 * Email addresses to suggest while the user types: the device's account names that are email
 * addresses, each once, in the order the device lists them.
 */
class SuggestedEmailsHelper(private val accountManagerWrapper: AccountManagerWrapper) {

    fun getSuggestedEmails(): List<String> =
        accountManagerWrapper.getAccountNames()
            .filter { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
            .distinct()
}
