/*
 * Accepts the trimmed text when a run of exactly four digits, with no digit directly beside it,
 * appears anywhere in it. Otherwise it logs an invalid-location event through the base class and
 * returns a message resource.
 */
package com.renvalio.location.validation

import com.renvalio.analytics.EventLogger
import com.renvalio.configuration.CountryCode
import com.renvalio.location.R

/**
 * Denmark and Norway search by their four-digit postcodes, alone or at the end of an address
 * ("Vesterbrogade 1, 1620 København").
 */
class IntlLocationValidator(
    eventLogger: EventLogger,
    private val eventFactory: IntlLocationInputEventFactory,
    private val countryCode: CountryCode
) : LocationValidator(eventLogger) {

    override fun validate(location: String): ValidationResult {
        val input = location.trim()
        val isValid = FOUR_DIGIT_POSTCODE.containsMatchIn(input)
        if (!isValid) {
            logEvent(eventFactory.createInvalidLocationEvent())
        }
        return ValidationResult(
            isValid,
            false,
            input,
            if (isValid) 0 else R.string.intl_validation_enter_location,
            null
        )
    }

    private companion object {
        /**
         * A non-digit or the edge of the text must sit on each side. "1620" and "Vesterbrogade 1,
         * 1620 København" match, but "12345" doesn't.
         */
        val FOUR_DIGIT_POSTCODE = Regex("(^|\\D)\\d{4}(\\D|$)")
    }
}
