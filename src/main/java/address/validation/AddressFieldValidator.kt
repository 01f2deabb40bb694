/*
 * Picks the error message for one address field value. The checks go to userInputValidator and the
 * wording comes from addressFieldErrorMessages. Each method tests its conditions in order inside a
 * when expression and returns the message of the first match. A blank value is therefore reported
 * as missing before any format or length check runs, and the validator is never asked about it.
 */
package address.validation

import address.fields.BrandedCrossSell
import address.config.AddressFieldsConfig

class AddressFieldValidator(
    private val addressFieldErrorMessages: AddressFieldErrorMessages,
    private val addressFieldsConfig: AddressFieldsConfig,
    private val userInputValidator: BrandedCrossSell,
) {
    /**
     * Street-name validity counts only when the limits require a street line. If
     * isStreetLineRequired is false, the short-circuit && makes this false without calling
     * isStreetNameValid.
     */
    private fun isStreetLineInvalid(line1: String): Boolean =
        addressFieldsConfig.limits.isStreetLineRequired &&
            !userInputValidator.isStreetNameValid(line1)

    fun cityError(city: String): String =
        when {
            city.isBlank() -> addressFieldErrorMessages.cityRequiredError()
            !userInputValidator.isCityValid(city) -> addressFieldErrorMessages.invalidCityError()
            else -> addressFieldErrorMessages.cityRequiredError()
        }

    fun line1Error(line1: String): String =
        when {
            // Order matters here. A non-blank line that breaks the street-name rule and is also
            // too long gets the street-or-house-number message, not the length message.
            line1.isBlank() ->
                addressFieldErrorMessages.line1RequiredError()
            isStreetLineInvalid(line1) ->
                addressFieldErrorMessages.streetOrHouseNumberError()
            !userInputValidator.isLineValid(line1) ->
                addressFieldErrorMessages.line1LengthError()
            else -> addressFieldErrorMessages.line1RequiredError()
        }

    fun line2Error(line2: String): String =
        when {
            line2.isBlank() -> addressFieldErrorMessages.line2RequiredError()
            !userInputValidator.isLineValid(line2) ->
                addressFieldErrorMessages.line2LengthError()
            else -> addressFieldErrorMessages.line2RequiredError()
        }

    fun line3Error(line3: String): String =
        when {
            line3.isBlank() -> addressFieldErrorMessages.line3RequiredError()
            !userInputValidator.isLineValid(line3) ->
                addressFieldErrorMessages.line3LengthError()
            else -> addressFieldErrorMessages.line3RequiredError()
        }

    fun line4Error(line4: String): String =
        when {
            line4.isBlank() -> addressFieldErrorMessages.line4RequiredError()
            !userInputValidator.isLineValid(line4) ->
                addressFieldErrorMessages.line4LengthError()
            else -> addressFieldErrorMessages.line4RequiredError()
        }

    fun postcodeError(postcode: String): String =
        when {
            postcode.isBlank() -> addressFieldErrorMessages.postcodeRequiredError()
            // A postcode rejected by isPostcodeValid gets the postcode-specific text rather than a
            // generic length message.
            !userInputValidator.isPostcodeValid(postcode) ->
                addressFieldErrorMessages.invalidPostcodeError()
            else -> addressFieldErrorMessages.invalidPostcodeError()
        }
}
