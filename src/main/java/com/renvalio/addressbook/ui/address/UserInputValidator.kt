/*
 * Checks user-entered address fields: line, name and city only need non-blank text. The postcode
 * must also fully match a regex built from a resource string that the location provider picks.
 */
package com.renvalio.addressbook.ui.address

import android.content.res.Resources
import com.renvalio.location.ValidationExpressionProvider

class UserInputValidator(
    validationExpressionProvider: ValidationExpressionProvider,
    resources: Resources,
    private val postCodeRegex: () -> Regex =
        { Regex(resources.getString(validationExpressionProvider.validationExpressionResourceId)) },
) {

    fun isAddressLineValid(text: String?) = !text.isNullOrBlank()

    fun isAddressNameValid(text: String?) = !text.isNullOrBlank()

    fun isCityValid(text: String?) = !text.isNullOrBlank()

    fun isPostCodeValid(postcode: String?) =
        if (!postcode.isNullOrBlank()) {
            // matches needs the whole string to match, so surrounding spaces fail unless the
            // pattern allows them.
            postCodeRegex().matches(postcode)
        } else {
            false
        }
}
