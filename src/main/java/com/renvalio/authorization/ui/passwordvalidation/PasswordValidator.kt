/*
 * Checks a password against a regex stored as a string resource.
 */
package com.renvalio.authorization.ui.passwordvalidation

import android.content.res.Resources
import com.renvalio.authorization.ui.R
import java.util.regex.Pattern

public class PasswordValidator(private val resources: Resources) {

    public fun isPasswordValid(password: String): Boolean {
        // The pattern is compiled on every call, and matches() requires the whole password to
        // match, not just a substring of it.
        val regex = Pattern.compile(resources.getString(R.string.auth_password_validation_regex))
        return regex.matcher(password).matches()
    }
}
