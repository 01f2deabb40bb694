/*
 * Accepts input only when PhoneNumberUtils judges it a global phone number, clearing the layout
 * error before each check and showing the invalid-number message on error.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment

import android.telephony.PhoneNumberUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renvalio.checkout.ui.R
import com.renvalio.utilities.validation.FieldValidator

private class PhoneNumberValidationRule(private val layout: TextInputLayout) :
    FieldValidator.ValidationRule<TextInputEditText> {

    override fun isSatisfied(view: TextInputEditText): Boolean {
        layout.error = ""
        // The text is checked as is, with no trimming or formatting beforehand.
        return PhoneNumberUtils.isGlobalPhoneNumber(view.text!!.toString())
    }

    override fun onError(view: TextInputEditText) {
        layout.error =
                view.context.getString(R.string.checkout_form_validation_invalid_phone_number)
    }
}
