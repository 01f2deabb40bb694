/*
 * Sends form analytics events. Every public method fixes a form_action value and funnels into
 * logFormEvent. logFormEvent writes a summary through Logger.d, then builds a TrackingEvent of
 * type "Form" with six data keys for the injected EventLogger. Field-name lists are normalised by
 * joinFieldNames before sending, so the same set of fields always yields the same string. Nothing
 * is stored between calls.
 */
package com.renvalio.analytics.form

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.logging.Logger
import javax.inject.Inject

/**
 * Declared at top level, so it is computed once and shared by all instances; it resolves to
 * "FormEventTracker".
 */
private val formEventTrackerTag = FormEventTracker::class.java.simpleName

class FormEventTracker @Inject constructor(
    private val eventLogger: EventLogger
) {
    /**
     * Turns a list of field names into one string. A null or empty list gives null; otherwise the
     * names are sorted and joined with "|". For example, ["zip", "city", "street"] gives
     * "city|street|zip", so the result does not depend on the order the fields arrive in.
     * Duplicates are kept, so ["a", "a"] gives "a|a".
     */
    private fun joinFieldNames(list: List<String>?): String? {
        return list
            ?.takeIf { it.isNotEmpty() }
            ?.sorted()
            ?.joinToString(separator = "|")
    }

    /**
     * Shared sink for every public method; the optional values default to null, so callers pass
     * only what applies to their action.
     */
    private fun logFormEvent(
        screenName: String,
        formName: String,
        formAction: String,
        formError: String? = null,
        formAutofill: String? = null,
        formChanges: String? = null
    ) {
        Logger.d(
            formEventTrackerTag,
            "Firing trackFormEvent event." +
                " screenName: $screenName," +
                " form_name: $formName," +
                " form_action: $formAction," +
                " form_error: $formError," +
                " form_autofill: $formAutofill," +
                " form_changes: $formChanges"
        )

        // addData is called for all six keys on each event, null values included.
        val event = TrackingEvent.builder()
            .setType("Form")
            .addData("screenName", screenName)
            .addData("form_name", formName)
            .addData("form_action", formAction)
            .addData("form_error", formError)
            .addData("form_autofill", formAutofill)
            .addData("form_changes", formChanges)
            .build()

        eventLogger.logEvent(event)
    }

    /**
     * Sends form_action "error" with the caller's error type as form_error, passed through
     * unchanged rather than joined.
     */
    fun trackFormBackendError(
        screenName: String,
        formName: String,
        formErrorType: String,
        formAutoFilledFields: List<String>? = null,
        formChangedFields: List<String>? = null
    ) {
        logFormEvent(
            screenName = screenName,
            formName = formName,
            formAction = "error",
            formError = formErrorType,
            formAutofill = joinFieldNames(formAutoFilledFields),
            formChanges = joinFieldNames(formChangedFields)
        )
    }

    /**
     * Sends form_action "click_address_book" with no form_error.
     */
    fun trackFormClickAddressBook(
        screenName: String,
        formName: String,
        formAutoFilledFields: List<String>? = null,
        formChangedFields: List<String>? = null
    ) {
        logFormEvent(
            screenName = screenName,
            formName = formName,
            formAction = "click_address_book",
            formError = null,
            formAutofill = joinFieldNames(formAutoFilledFields),
            formChanges = joinFieldNames(formChangedFields)
        )
    }

    /**
     * Unlike the other methods, this one requires the error-field list, but an empty list still
     * becomes a null form_error through joinFieldNames.
     */
    fun trackFormInlineError(
        screenName: String,
        formName: String,
        formInlineErrorFields: List<String>,
        formAutoFilledFields: List<String>? = null,
        formChangedFields: List<String>? = null
    ) {
        logFormEvent(
            screenName = screenName,
            formName = formName,
            formAction = "inline_error",
            formError = joinFieldNames(formInlineErrorFields),
            formAutofill = joinFieldNames(formAutoFilledFields),
            formChanges = joinFieldNames(formChangedFields)
        )
    }

    /**
     * Takes no changed-fields list, so form_changes is always null for a start event.
     */
    fun trackFormStart(
        screenName: String,
        formName: String,
        formAutoFilledFields: List<String>? = null
    ) {
        logFormEvent(
            screenName = screenName,
            formName = formName,
            formAction = "start",
            formError = null,
            formAutofill = joinFieldNames(formAutoFilledFields),
            formChanges = null
        )
    }

    /**
     * Sends form_action "submit"; trackFormSuccess below differs only in the action string.
     */
    fun trackFormSubmit(
        screenName: String,
        formName: String,
        formAutoFilledFields: List<String>? = null,
        formChangedFields: List<String>? = null
    ) {
        logFormEvent(
            screenName = screenName,
            formName = formName,
            formAction = "submit",
            formError = null,
            formAutofill = joinFieldNames(formAutoFilledFields),
            formChanges = joinFieldNames(formChangedFields)
        )
    }

    fun trackFormSuccess(
        screenName: String,
        formName: String,
        formAutoFilledFields: List<String>? = null,
        formChangedFields: List<String>? = null
    ) {
        logFormEvent(
            screenName = screenName,
            formName = formName,
            formAction = "success",
            formError = null,
            formAutofill = joinFieldNames(formAutoFilledFields),
            formChanges = joinFieldNames(formChangedFields)
        )
    }
}
