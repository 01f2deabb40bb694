/*
 * Requires non-empty input; every check first clears the layout's error, and onError sets the
 * mandatory-field message, with no exemption for disabled fields.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment

import android.text.TextUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renvalio.checkout.ui.R
import com.renvalio.utilities.validation.FieldValidator

private class MandatoryValidationRule(private val layout: TextInputLayout) :
    FieldValidator.ValidationRule<TextInputEditText> {

    override fun isSatisfied(view: TextInputEditText): Boolean {
        // Clearing first drops the message left by an earlier failure, so a corrected field shows
        // no stale error.
        layout.error = ""
        return !TextUtils.isEmpty(view.text!!.toString())
    }

    override fun onError(view: TextInputEditText) {
        layout.error = view.context.getString(R.string.checkout_form_validation_mandatory)
    }
}
