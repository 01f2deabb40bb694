/*
 * Builds localized error text for address form fields from Android string resources. Length
 * messages combine a field name taken from hintProvider with a limit from
 * addressFieldsConfig.limits. Every required-field method returns the same mandatory text.
 */
package address.validation

import android.content.res.Resources
import core.resources.R
import address.fields.StampCardOfferMapper
import address.config.AddressFieldsConfig

class AddressFieldErrorMessages(
    private val hintProvider: StampCardOfferMapper,
    private val addressFieldsConfig: AddressFieldsConfig,
    private val resources: Resources,
) {

    /**
     * Both the field name and the minimum limit fill the format arguments. The limit is read from
     * addressFieldsConfig on each call and is not cached here.
     */
    private fun minLengthError(fieldName: String): String =
        resources.getString(
            R.string.global_label_form_error_field_min_length,
            fieldName,
            addressFieldsConfig.limits.minLength,
        )

    private fun maxLengthError(fieldName: String): String =
        resources.getString(
            R.string.global_label_form_error_field_max_length,
            fieldName,
            addressFieldsConfig.limits.maxLength,
        )

    private fun mandatoryError(): String =
        resources.getString(R.string.global_label_form_error_field_mandatory)

    fun cityRequiredError(): String = mandatoryError()

    /**
     * A city that fails validation is reported as a minimum-length problem, while the address
     * lines below report a maximum-length problem.
     */
    fun invalidCityError(): String = minLengthError(hintProvider.cityFieldName())

    fun invalidPostcodeError(): String =
        resources.getString(R.string.global_address_book_input_error_postcode)

    fun line1RequiredError(): String = mandatoryError()

    /**
     * Each line's length message names its own field through hintProvider, but all four lines
     * share the single maxLength limit.
     */
    fun line1LengthError(): String = maxLengthError(hintProvider.line1FieldName())

    fun line2RequiredError(): String = mandatoryError()

    fun line2LengthError(): String = maxLengthError(hintProvider.line2FieldName())

    fun line3RequiredError(): String = mandatoryError()

    fun line3LengthError(): String = maxLengthError(hintProvider.line3FieldName())

    fun line4RequiredError(): String = mandatoryError()

    fun line4LengthError(): String = maxLengthError(hintProvider.line4FieldName())

    fun streetOrHouseNumberError(): String =
        resources.getString(R.string.global_label_form_error_field_missing_street_name_or_house_number)

    fun postcodeRequiredError(): String = mandatoryError()
}
