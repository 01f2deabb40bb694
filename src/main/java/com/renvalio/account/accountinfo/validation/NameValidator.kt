package com.renvalio.account.accountinfo.validation

import javax.inject.Inject

// Latin letters, accented Latin letters, spaces and a set of punctuation marks
private const val NAME_CHARACTERS_PATTERN =
    "^[\\.\\(\\),!\\/&:\\u0022\\u2019\\u00b4\\u0060\\u00C0-\\u00F6\\u00F8-\\u017Fa-zA-Z-'' ]*$" // ktlint-disable max-line-length

class NameValidator(
    private val isNameFormatValid: (String) -> Boolean
) {

    fun isValidName(name: String): Boolean {
        return isNameFormatValid(name)
    }

    /**
     * Matches the empty string because the pattern uses *; the regex is recompiled on every call.
     */
    @Inject
    constructor() : this(
        isNameFormatValid = { name ->
            NAME_CHARACTERS_PATTERN.toRegex().matches(name)
        }
    )
}
