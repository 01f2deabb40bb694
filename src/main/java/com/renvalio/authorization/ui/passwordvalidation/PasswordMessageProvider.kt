/*
 * Supplies the user-facing password messages from Android string resources: a complexity hint, an
 * invalid-password error and a confirmation-mismatch message.
 */
package com.renvalio.authorization.ui.passwordvalidation

import android.content.res.Resources
import com.renvalio.authorization.ui.R

class PasswordMessageProvider(private val resources: Resources) {

    fun getInfoMessage(): String = resources.getString(R.string.auth_label_form_error_invalid_password_complexity)

    fun getErrorMessage(): String = resources.getString(R.string.auth_label_form_error_invalid_password)

    fun getAlternativeInfoMessage(): String = resources.getString(R.string.auth_label_form_error_password_not_matching_confirmation)
}
