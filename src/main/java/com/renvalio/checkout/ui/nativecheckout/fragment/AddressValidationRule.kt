/*
 * Requires non-empty text only while the view is enabled; onError writes the mandatory-field
 * message into the layout given at construction.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment

import android.text.TextUtils
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.renvalio.checkout.ui.R
import com.renvalio.utilities.validation.FieldValidator

private class AddressValidationRule(private val layout: TextInputLayout) :
    FieldValidator.ValidationRule<TextView> {

    override fun isSatisfied(view: TextView): Boolean {
        // A disabled view always passes, whatever its text, so greyed-out address fields never
        // block the form.
        return if (view.isEnabled) !TextUtils.isEmpty(view.text!!.toString()) else true
    }

    override fun onError(view: TextView) {
        layout.error = view.context.getString(R.string.checkout_form_validation_mandatory)
    }
}
