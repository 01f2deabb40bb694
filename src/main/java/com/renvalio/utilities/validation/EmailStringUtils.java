package com.renvalio.utilities.validation;

import android.util.Patterns;

import com.renvalio.utilities.formatting.Strings;

/**
 * Email address validation methods
 */
public class EmailStringUtils {

    private EmailStringUtils() {}

    /**
     * Blank input fails; anything else must match Android's email address pattern.
     */
    public static boolean isEmailValid(final String email) {
        if (Strings.isNullOrEmptyTrimmed(email)) return false;
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
