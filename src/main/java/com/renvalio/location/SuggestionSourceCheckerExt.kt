package com.renvalio.location

/**
 * Source of a location suggestion, derived from SuggestionSourceChecker.
 */
enum class SuggestionSourceCheckerExt {
    /**
     * Exactly two sources exist; there is no unknown or mixed value.
     */
    GOOGLE_PLACES,
    POST_CODE
}
