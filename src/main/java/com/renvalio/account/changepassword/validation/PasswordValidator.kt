package com.renvalio.account.changepassword.validation

import com.renvalio.configuration.CountryCode
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * UK passwords must be 6 to 160 characters; "." skips line breaks, so a password containing one
 * never matches.
 */
private const val PASSWORD_FORMAT_COUNTRY_UK = ".{6,160}"
/**
 * Other countries need at least 4 characters, with no upper limit.
 */
private const val PASSWORD_FORMAT_COUNTRY_OTHER = ".{4,}"

class PasswordValidator(
    private val isValidPasswordFormat: (String) -> Boolean,
) {

    /**
     * @param password password to be checked
     * @return Returns `true` if password is considered valid and `false` otherwise.
     */
    fun isPasswordValid(password: String): Boolean = isValidPasswordFormat(password)

    @Inject
    constructor(countryCode: CountryCode) : this({ password: String ->
        when (countryCode) {
            // matches() tests the whole string, not a substring.
            CountryCode.UK -> Pattern.compile(PASSWORD_FORMAT_COUNTRY_UK).matcher(password).matches()
            else -> Pattern.compile(PASSWORD_FORMAT_COUNTRY_OTHER).matcher(password).matches()
        }
    })

}
