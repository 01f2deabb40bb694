/*
 * Checks an email string with a swappable predicate; the injected constructor defaults to a
 * whole-string match against Android's EMAIL_ADDRESS pattern.
 */
package com.renvalio.account.accountinfo.validation

import android.util.Patterns
import javax.inject.Inject

class EmailValidator(
    private val isEmailFormatValid: (String) -> Boolean
) {

    fun isEmailValid(email: String) =
        isEmailFormatValid(email)

    @Inject
    constructor() : this(
        isEmailFormatValid = {
            Patterns.EMAIL_ADDRESS.matcher(it).matches()
        }
    )
}
