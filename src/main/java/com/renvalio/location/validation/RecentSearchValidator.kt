package com.renvalio.location.validation

import androidx.annotation.StringRes
import com.renvalio.configuration.CountryCode
import com.renvalio.location.api.recentsearch.RecentSearchManager

/**
 * Where the location is picked from suggestions, the search is valid once a suggestion with a
 * postcode was picked; that postcode is what the search uses.
 */
class RecentSearchValidator(
    private val recentSearchManager: RecentSearchManager,
    private val eventFactory: IntlLocationInputEventFactory,
    private val countryCode: CountryCode,
    @StringRes private val validationMessageResource: Int
) : LocationValidator() {

    override fun validate(location: String): ValidationResult {
        val postcode = recentSearchManager.mostRecentSearch?.postcode
        return if (location.isNotBlank() && !postcode.isNullOrEmpty()) {
            ValidationResult(true, false, postcode, 0, null)
        } else {
            ValidationResult(false, false, location, validationMessageResource, null)
        }
    }
}
