/*
 * Binds the sign-up layout for global registration: it looks up the fields once, wires listeners
 * in init, and turns the host's state calls into visibility, text and error changes. A
 * create-account press runs validateAndSubmit. That checks all four fields against the shared
 * length limit, the platform email pattern and the password validator, and forwards the trimmed
 * values through the callback only when all pass. The checkbox's meaning comes from the last GDPR
 * state shown, which wantsNewsLetter reads at submit time.
 */
package com.renvalio.authorization.ui.fragments.createaccount.viewbinder

import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.text.HtmlCompat
import androidx.core.widget.doOnTextChanged
import com.google.android.material.textfield.TextInputLayout
import com.renvalio.authorization.ui.AutoCompleteWithHintTextView
import com.renvalio.authorization.ui.R
import com.renvalio.authorization.ui.autocomplete.AutoCompleteEmailHandler
import com.renvalio.authorization.ui.common.AutoFillButtonState
import com.renvalio.authorization.ui.common.CreateAccountUiState
import com.renvalio.authorization.ui.common.DeepLinkHost
import com.renvalio.authorization.ui.gdpr.BoxPreTickState
import com.renvalio.authorization.ui.gdpr.UiGdprState
import com.renvalio.authorization.ui.gdpr.WhatToSendToBackend
import com.renvalio.authorization.ui.passwordvalidation.PasswordValidation
import com.renvalio.authorization.ui.tracking.AuthEvent

private val TAG = GlobalCreateAccountViewBinder::class.java.simpleName

/**
 * The sign-up form of the global registration: first and last name are both asked for, and the
 * password rules are shown under the password field from the start.
 */
class GlobalCreateAccountViewBinder(
    private val view: View,
    private val callback: CreateAccountViewBinder.Callback,
    private val autoCompleteEmailHandler: AutoCompleteEmailHandler,
    private val passwordValidation: PasswordValidation,
    private val deepLinkHost: DeepLinkHost
) : CreateAccountViewBinder {

    private val viewFlipper: ViewFlipper = view.findViewById(R.id.viewFlipper)
    private val nameInputLayout: TextInputLayout = view.findViewById(R.id.til_name)
    private val nameEditText: EditText = view.findViewById(R.id.edittext_name)
    private val lastNameInputLayout: TextInputLayout = view.findViewById(R.id.til_last_name)
    private val lastNameEditText: EditText = view.findViewById(R.id.edittext_last_name)
    private val emailInputLayout: TextInputLayout = view.findViewById(R.id.til_email)
    private val emailEditText: AutoCompleteWithHintTextView = view.findViewById(R.id.edittext_email)
    private val passwordInputLayout: TextInputLayout = view.findViewById(R.id.til_password)
    private val passwordEditText: EditText = view.findViewById(R.id.edittext_password)
    private val termsConditionsLinks: TextView = view.findViewById(R.id.checkbox_terms_conditions_links)
    private val smartLockAutoFillButton: Button = view.findViewById(R.id.button_smart_lock_auto_fill)
    private val marketingOptOutCheckBox: CheckBox = view.findViewById(R.id.marketing_opt_out)
    private val createAccountButton: Button = view.findViewById(R.id.button_create_an_account)
    private val alreadyHaveAccountButton: Button = view.findViewById(R.id.button_already_have_account_login)
    private val gdprProgressContainer: FrameLayout = view.findViewById(R.id.container_progress_gdpr)

    /**
     * Starts as DEFAULT_FALSE, which reads the tick as it is, until a ShowMarketingOptOutField
     * state replaces it.
     */
    private var whatToSendToBackend = WhatToSendToBackend.DEFAULT_FALSE

    /**
     * Read from resources on the first blank-field failure and reused after that.
     */
    private val mandatoryFieldMessage by lazy { view.context.getString(R.string.auth_label_form_error_field_mandatory) }

    /**
     * Email and names are trimmed before checks and sending; the password is kept exactly as
     * typed, spaces included.
     */
    override val email: String get() = emailEditText.text.toString().trim()
    override val name: String get() = nameEditText.text.toString().trim()
    private val lastName: String get() = lastNameEditText.text.toString().trim()
    override val password: String get() = passwordEditText.text.toString()

    /**
     * For BOOLEAN_OPPOSITE_OF_TICK a ticked box sends false and an unticked one sends true; the
     * other two values send the tick state unchanged.
     */
    override val wantsNewsLetter: Boolean
        get() = when (whatToSendToBackend) {
            WhatToSendToBackend.BOOLEAN_OPPOSITE_OF_TICK -> !marketingOptOutCheckBox.isChecked
            WhatToSendToBackend.BOOLEAN_EQUIVALENT_OF_TICK,
            WhatToSendToBackend.DEFAULT_FALSE -> marketingOptOutCheckBox.isChecked
        }

    init {
        // Made visible here because validateAndSubmit requires a last name on this form.
        lastNameInputLayout.visibility = View.VISIBLE
        passwordInputLayout.helperText = passwordValidation.messageProvider.getInfoMessage()
        // The same deep-link host fills all three format arguments of the terms string;
        // LinkMovementMethod below makes its links clickable.
        val termsHtml = view.context.getString(
            R.string.auth_label_terms_conditions_register,
            deepLinkHost.get(),
            deepLinkHost.get(),
            deepLinkHost.get()
        )
        termsConditionsLinks.text = HtmlCompat.fromHtml(termsHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
        termsConditionsLinks.movementMethod = LinkMovementMethod.getInstance()

        // Typing in any field clears that field's error, so an error stays only until the flagged
        // input is edited. Every change also calls sendFormEntryStartEventOnce, leaving it to the
        // callback to act only once.
        listOf(
            nameInputLayout to nameEditText,
            lastNameInputLayout to lastNameEditText,
            emailInputLayout to emailEditText,
            passwordInputLayout to passwordEditText
        ).forEach { (layout, field) ->
            field.doOnTextChanged { _, _, _, _ ->
                layout.error = null
                callback.sendFormEntryStartEventOnce()
            }
        }
        smartLockAutoFillButton.setOnClickListener { callback.onAutoFillButtonClicked() }
        createAccountButton.setOnClickListener { validateAndSubmit() }
        alreadyHaveAccountButton.setOnClickListener { callback.onLoginLinkClicked() }
        gdprProgressContainer.setOnClickListener { /* Blocks the form while the GDPR state loads. */ }
        autoCompleteEmailHandler.enableEmailAddressSuggestionsWhileTyping(view.context, emailEditText)
    }

    /**
     * Non-blank and at most MAX_NAME_EMAIL_LENGTH characters after trimming: "  " fails as blank,
     * and a 51-character name fails as too long.
     */
    private fun isNameValid(value: String) =
        value.isNotBlank() && value.length <= CreateAccountViewBinder.MAX_NAME_EMAIL_LENGTH

    /**
     * Every failing field shows its error at once; the form is only sent when none fails.
     */
    private fun validateAndSubmit() {
        // Each failing check also logs its own tracking event, so one press can log up to four.
        var valid = true
        if (!isNameValid(name)) {
            // A blank value gets the mandatory message; otherwise it failed on length.
            nameInputLayout.error = if (name.isBlank()) mandatoryFieldMessage else view.context.getString(R.string.auth_label_form_error_too_long_name)
            callback.logEvent(AuthEvent.SIGN_UP_INVALID_FIRST_NAME)
            valid = false
        }
        if (!isNameValid(lastName)) {
            lastNameInputLayout.error = if (lastName.isBlank()) mandatoryFieldMessage else view.context.getString(R.string.auth_label_form_error_too_long_name)
            callback.logEvent(AuthEvent.SIGN_UP_INVALID_LAST_NAME)
            valid = false
        }
        // Fails on a pattern mismatch or a length over 50. A blank email fails the pattern and
        // gets the mandatory message; a malformed or too-long one gets the invalid-email text.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches() || email.length > CreateAccountViewBinder.MAX_NAME_EMAIL_LENGTH) {
            emailInputLayout.error = if (email.isBlank()) mandatoryFieldMessage else view.context.getString(R.string.auth_label_form_error_invalid_email)
            callback.logEvent(AuthEvent.SIGN_UP_INVALID_EMAIL)
            valid = false
        }
        // Rules and message come from the injected PasswordValidation, the same source as the
        // helper text set in init.
        if (!passwordValidation.validator.isPasswordValid(password)) {
            passwordInputLayout.error = passwordValidation.messageProvider.getErrorMessage()
            callback.logEvent(AuthEvent.SIGN_UP_INVALID_PASSWORD)
            valid = false
        }
        if (valid) {
            // The trimmed last name is sent here as non-null.
            callback.onCreateAccountButtonPressed(email, password, name, lastName, wantsNewsLetter)
        }
    }

    override fun setCredentials(name: String?, lastName: String?, email: String, password: String?) {
        // A null argument leaves the current text in place, while email is always overwritten.
        // Each setText fires the text-change listeners from init, clearing that field's error and
        // calling sendFormEntryStartEventOnce.
        name?.let { nameEditText.setText(it) }
        lastName?.let { lastNameEditText.setText(it) }
        emailEditText.setText(email)
        password?.let { passwordEditText.setText(it) }
    }

    override fun handleUiState(createAccountUiState: CreateAccountUiState) {
        viewFlipper.displayedChild = when (createAccountUiState) {
            is CreateAccountUiState.ShowContent -> CreateAccountViewBinder.INDEX_CONTENT
            is CreateAccountUiState.ShowProgress -> CreateAccountViewBinder.INDEX_PROGRESS
        }
    }

    override fun handleAutoFillButton(autoFillButtonState: AutoFillButtonState) {
        smartLockAutoFillButton.visibility = when (autoFillButtonState) {
            is AutoFillButtonState.Show -> View.VISIBLE
            is AutoFillButtonState.Hide -> View.GONE
        }
    }

    override fun handleGdprState(uiGdprState: UiGdprState, hasMarketingBoxBeenPreTickedOnceAlready: Boolean) {
        when (uiGdprState) {
            is UiGdprState.ShowMarketingOptOutField -> {
                gdprProgressContainer.visibility = View.GONE
                marketingOptOutCheckBox.visibility = View.VISIBLE
                marketingOptOutCheckBox.text = view.context.getString(uiGdprState.marketingTextPrompt.fieldTextResourceId)
                // Pre-tick is applied only while the flag is false, and the host is then told to
                // stop. Later states keep the user's choice while still updating the text and what
                // to send.
                if (!hasMarketingBoxBeenPreTickedOnceAlready) {
                    marketingOptOutCheckBox.isChecked = uiGdprState.boxPreTickState == BoxPreTickState.TICK
                    callback.stopPreTick()
                }
                whatToSendToBackend = uiGdprState.whatToSendToBackend
            }
            UiGdprState.HideMarketingOptOutField -> {
                gdprProgressContainer.visibility = View.GONE
                marketingOptOutCheckBox.visibility = View.GONE
            }
            // The checkbox stays hidden while the overlay is up; both other states remove the
            // overlay.
            UiGdprState.ShowBlockingLoading -> {
                gdprProgressContainer.visibility = View.VISIBLE
                marketingOptOutCheckBox.visibility = View.GONE
            }
        }
    }

    /**
     * All backend errors are shown on the email field and clear on the next edit of that field.
     */
    override fun showConnectFailedError() {
        emailInputLayout.error = view.context.getString(R.string.auth_label_error_register_failed)
    }

    /**
     * Uses the same message as showUserExistsError.
     */
    override fun showInvalidCredentialsError() {
        emailInputLayout.error = view.context.getString(R.string.auth_label_error_user_exists)
    }

    override fun showUserExistsError() {
        emailInputLayout.error = view.context.getString(R.string.auth_label_error_user_exists)
    }
}
