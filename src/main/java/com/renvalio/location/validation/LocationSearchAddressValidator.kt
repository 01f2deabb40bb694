package com.renvalio.location.validation

import com.renvalio.analytics.EventLogger
import com.renvalio.location.R
import com.renvalio.location.api.recentsearch.RecentSearchManager

/**
 * Validates that the most recent search has a postcode attached to it.
 * If it has, the postcode is returned as the valid value; otherwise the
 * location stays as typed and the validation error message is returned.
 */
class LocationSearchAddressValidator(
    eventLogger: EventLogger,
    private val searchManager: RecentSearchManager
) : LocationValidator(eventLogger) {

    override fun validate(location: String): ValidationResult {
        val lastSearchPostcode = searchManager.mostRecentSearch?.postcode
        // isNullOrEmpty treats a missing recent search, a missing postcode and an empty postcode
        // all as invalid.
        val isLocationValid = !lastSearchPostcode.isNullOrEmpty()

        return if (isLocationValid) {
            // The non-null assertion holds because this branch runs only for a non-empty postcode.
            ValidationResult(true, false, lastSearchPostcode!!, 0, null)
        } else {
            ValidationResult(false, false, location, R.string.validation_error, null)
        }
    }
}
