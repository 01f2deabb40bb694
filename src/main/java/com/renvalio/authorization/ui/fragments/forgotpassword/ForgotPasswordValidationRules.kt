package com.renvalio.authorization.ui.fragments.forgotpassword

import android.util.Patterns

/**
 * The check on the email a reset link is sent to. invalidEmailMessage is what the field shows
 * when the check fails.
 */
class ForgotPasswordValidationRules(private val invalidEmailMessage: String) {

    /**
     * Null when the email can be sent, otherwise the message to show. Surrounding spaces don't
     * count.
     */
    fun validateEmail(email: String): String? =
        if (Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) null else invalidEmailMessage
}
