/*
 * Attaches a dropdown of the device's email addresses to an email field, but only when autofill is
 * off and at least one suggestion exists.
 */
package com.renvalio.authorization.ui.autocomplete

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.renvalio.smartlock.AutoFillAvailabilityResolver

/**
 * Offers the device's email addresses in an email field, unless the autofill framework already
 * does so.
 */
class AutoCompleteEmailHandler(
    private val autoFillAvailabilityResolver: AutoFillAvailabilityResolver,
    private val suggestedEmailsHelper: SuggestedEmailsHelper
) {

    fun enableEmailAddressSuggestionsWhileTyping(context: Context, emailField: AutoCompleteTextView) {
        // With autofill on, the method returns early and leaves the field's adapter untouched.
        if (autoFillAvailabilityResolver.isAutoFillEnabled(context)) return

        val suggestions = suggestedEmailsHelper.getSuggestedEmails()
        // An empty list sets no adapter, so a field with no suggestions keeps whatever adapter it
        // already had.
        if (suggestions.isNotEmpty()) {
            emailField.setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, suggestions))
        }
    }
}
