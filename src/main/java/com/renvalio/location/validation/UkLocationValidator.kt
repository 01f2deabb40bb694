package com.renvalio.location.validation

import com.renvalio.analytics.EventLogger
import com.renvalio.location.R
import com.renvalio.utilities.validation.UkPostcodeValidator
import java.util.Locale

/**
 * A UK search needs a full postcode. Text typed beside it ("E1 6AN pizza") becomes the input
 * extra; a prefix of a postcode ("E1") is partially valid and is what gets highlighted.
 */
class UkLocationValidator(
    eventLogger: EventLogger,
    private val eventFactory: UkLocationInputEventFactory
) : LocationValidator(eventLogger) {

    override fun validate(location: String): ValidationResult {
        val input = location.trim()
        if (input.isEmpty()) {
            return ValidationResult(false, false, input, R.string.validation_error, null)
        }

        val postcode = FULL_POSTCODE.find(input)
        if (postcode != null) {
            val extra = input.removeRange(postcode.range).trim()
            return ValidationResult(
                true,
                false,
                postcode.value.uppercase(Locale.UK),
                0,
                extra.ifEmpty { null }
            )
        }

        logEvent(eventFactory.createInvalidLocationEvent(input))
        return ValidationResult(
            false,
            UkPostcodeValidator.isPartialPostCodeValid(input),
            input,
            R.string.validation_error,
            null
        )
    }

    private companion object {
        val FULL_POSTCODE = Regex(
            "\\b(GIR ?0AA|[A-Z]{1,2}[0-9][0-9A-Z]? ?[0-9][A-Z]{2})\\b",
            RegexOption.IGNORE_CASE
        )
    }
}
