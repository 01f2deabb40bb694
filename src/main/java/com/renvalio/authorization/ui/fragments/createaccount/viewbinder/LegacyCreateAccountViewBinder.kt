/*
 * Binds the create-account form layout to a callback: it resolves the form's views once and wires
 * click, text, focus and editor listeners in its init block. User actions such as submit,
 * auto-fill and login are forwarded to the callback. Submitting runs the registered field rules
 * through a FormValidator, and only a passing form sends email, password, name and newsletter
 * choice onward; failing rules paint field errors and log events. The owner pushes state back
 * through handleUiState, handleGdprState, handleAutoFillButton, setCredentials and the error
 * methods, which flip pages, show the marketing checkbox or a blocking overlay, and fill or flag
 * fields. Two focus listeners share focusPending to move focus from the password field to a
 * shifter view and back once.
 */
package com.renvalio.authorization.ui.fragments.createaccount.viewbinder

import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.core.text.HtmlCompat

import com.google.android.material.textfield.TextInputLayout
import com.renvalio.authorization.ui.AuthFeatures
import com.renvalio.authorization.ui.AutoCompleteWithHintTextView
import com.renvalio.authorization.ui.R
import com.renvalio.authorization.ui.autocomplete.AutoCompleteEmailHandler
import com.renvalio.authorization.ui.common.AutoFillButtonState
import com.renvalio.authorization.ui.common.CreateAccountUiState
import com.renvalio.authorization.ui.common.DeepLinkHost
import com.renvalio.authorization.ui.gdpr.BoxPreTickState
import com.renvalio.authorization.ui.gdpr.UiGdprState
import com.renvalio.authorization.ui.gdpr.WhatToSendToBackend
import com.renvalio.authorization.ui.passwordvalidation.PasswordMessageProvider
import com.renvalio.authorization.ui.passwordvalidation.PasswordValidator
import com.renvalio.authorization.ui.tracking.AuthEvent
import com.renvalio.logging.Logger
import com.renvalio.utilities.ui.Keyboard
import com.renvalio.utilities.ui.goneUnless
import com.renvalio.utilities.validation.EmailStringUtils
import com.renvalio.utilities.validation.FieldValidator
import com.renvalio.utilities.validation.FormValidator
import com.renvalio.utilities.validation.UkPostcodeStringUtils

/**
 * Tag for the Logger.d lines written when validation fails or when no pre-tick is applied.
 */
private val LOG_TAG: String = LegacyCreateAccountViewBinder::class.java.simpleName

/**
 * Every view is looked up from view during construction, so the layout must already be inflated
 * and contain all the ids below before this binder is created.
 */
class LegacyCreateAccountViewBinder(
    private val view: View,
    private val callback: CreateAccountViewBinder.Callback,
    private val autoCompleteEmailHandler: AutoCompleteEmailHandler,
    private val passwordValidator: PasswordValidator,
    private val passwordMessageProvider: PasswordMessageProvider,
    private val authFeatures: AuthFeatures,
    private val deepLinkHost: DeepLinkHost
) : CreateAccountViewBinder {

    private val containerRoot: FrameLayout = view.findViewById(R.id.container_root)
    private val viewFlipper: ViewFlipper = view.findViewById(R.id.viewFlipper)
    private val contentScrollView: ScrollView = view.findViewById(R.id.container_content)
    private val nameEditText: EditText = view.findViewById(R.id.edittext_name)
    private val emailEditText: AutoCompleteWithHintTextView = view.findViewById(R.id.edittext_email)
    private val passwordEditText: EditText = view.findViewById(R.id.edittext_password)
    private val termsConditionsLinks: TextView = view.findViewById(R.id.checkbox_terms_conditions_links)
    private val smartLockAutoFillButton: Button = view.findViewById(R.id.button_smart_lock_auto_fill)
    private val nameInputLayout: TextInputLayout = view.findViewById(R.id.til_name)
    private val emailInputLayout: TextInputLayout = view.findViewById(R.id.til_email)
    private val passwordInputLayout: TextInputLayout = view.findViewById(R.id.til_password)
    private val infoText: TextView = view.findViewById(R.id.info)
    /**
     * Focus target used only to make the scroll view move; see onPasswordFocusChanged and
     * onScrollShifterFocusChanged.
     */
    private val verticalScrollShifter: View = view.findViewById(R.id.vertical_scroll_shifter)
    private val marketingOptOutCheckBox: CheckBox = view.findViewById(R.id.marketing_opt_out)
    private val createAccountButton: Button = view.findViewById(R.id.button_create_an_account)
    private val alreadyHaveAccountButton: Button = view.findViewById(R.id.button_already_have_account_login)
    /**
     * Overlay shown during GDPR loading; its click listener in init swallows taps so controls
     * beneath it cannot be used.
     */
    private val gdprProgressContainer: FrameLayout = view.findViewById(R.id.container_progress_gdpr)

    private val formValidator = FormValidator()

    /**
     * True between the moment focus is pushed to the shifter and the moment the password field
     * regains it; it tells both focus listeners which leg of the round trip they are on.
     */
    private var focusPending = false

    /**
     * Starts as DEFAULT_FALSE and changes only when a ShowMarketingOptOutField state arrives; it
     * decides how wantsNewsLetter reads the checkbox.
     */
    private var whatToSendToBackend = WhatToSendToBackend.DEFAULT_FALSE

    // Message shown when a required field is left blank; resolved on first use.
    private val mandatoryFieldMessage by lazy { view.context.getString(R.string.auth_label_form_error_field_mandatory) }

    /**
     * setupValidation reads authFeatures, so the name rule and the name field's visibility are
     * decided once here from the same feature check.
     */
    init {
        showTermsLinks()
        setupValidation()
        updateNameFieldVisibility()
        smartLockAutoFillButton.setOnClickListener { callback.onAutoFillButtonClicked() }
        createAccountButton.setOnClickListener { onCreateAccountClicked() }
        alreadyHaveAccountButton.setOnClickListener { callback.onLoginLinkClicked() }
        // An empty listener still makes the overlay clickable, so it consumes taps instead of
        // passing them through.
        gdprProgressContainer.setOnClickListener { /* Do nothing to stop user interaction. */ }
        // These watchers also fire on programmatic setText, such as in setCredentials, so filling
        // a field clears its error and triggers the form-entry event too.
        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                onEmailTextChanged()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                onNameTextChanged()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                onPasswordTextChanged()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Focus and editor listeners are attached only to the password field, the last input,
        // where the IME GO action submits.
        passwordEditText.setOnFocusChangeListener { _, hasFocus -> onPasswordFocusChanged(hasFocus) }
        verticalScrollShifter.setOnFocusChangeListener { _, hasFocus -> onScrollShifterFocusChanged(hasFocus) }
        passwordEditText.setOnEditorActionListener { textView, id, _ -> handleEditorAction(textView, id) }
        // Suggestions are enabled after the text watchers are registered, on the same
        // emailEditText.
        enableEmailSuggestions()
    }

    private fun updateNameFieldVisibility() {
        nameInputLayout.goneUnless(authFeatures.hasCreateAccountNameField())
    }

    private fun enableEmailSuggestions() {
        autoCompleteEmailHandler.enableEmailAddressSuggestionsWhileTyping(view.context, emailEditText)
    }

    /**
     * The limit is inclusive: a string exactly MAX_NAME_EMAIL_LENGTH characters long passes, one
     * character more fails.
     */
    private fun isLengthValid(stringToCheck: String) = stringToCheck.length <= CreateAccountViewBinder.MAX_NAME_EMAIL_LENGTH

    private fun showTermsLinks() {
        // The same deep-link host value fills all three format arguments of the terms string.
        val termsConditionsLinks = view.context.getString(
            R.string.auth_label_terms_conditions_register,
            deepLinkHost.get(),
            deepLinkHost.get(),
            deepLinkHost.get()
        )
        // The string is parsed as HTML so its links become spans, and LinkMovementMethod on the
        // next line is what makes those spans respond to taps.
        this.termsConditionsLinks.text = HtmlCompat.fromHtml(termsConditionsLinks, HtmlCompat.FROM_HTML_MODE_LEGACY)
        this.termsConditionsLinks.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onCreateAccountClicked() {
        validateAndSubmit()
    }

    /**
     * Only IME_ACTION_GO is consumed (returns true) after hiding the keyboard and submitting; any
     * other action returns false so the default editor handling still runs.
     */
    private fun handleEditorAction(textView: TextView, i: Int): Boolean {
        if (i == EditorInfo.IME_ACTION_GO) {
            Keyboard.hideKeyboard(textView)
            onCreateAccountClicked()
            return true
        }
        return false
    }

    /**
     * Trace: password gains focus with focusPending false, so a shift to the shifter is posted and
     * focusPending becomes true; the shifter then gains focus and posts focus back to password;
     * password gains focus with focusPending true, so the flag resets and no second shift happens.
     */
    private fun onPasswordFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            // A pending shift is consumed without shifting again.
            if (focusPending) {
                focusPending = false
            } else {
                // Move focus to the shifter so the content scrolls down.
                contentScrollView.post {
                    verticalScrollShifter.requestFocus()
                }
                // The flag is set before the posted request runs, so it is already true when the
                // shifter's focus listener fires.
                focusPending = true
            }
        }
    }

    /**
     * Values are read through the getters at call time; the fourth argument is always null here.
     */
    private fun notifyCreateAccount() {
        callback.onCreateAccountButtonPressed(email, password, name, null, wantsNewsLetter)
    }

    private fun onScrollShifterFocusChanged(hasFocus: Boolean) {
        // Once the shifter has focus during a pending shift, hand focus back to the password field.
        if (hasFocus && focusPending) {
            // Posting defers the request until the current focus change has finished dispatching.
            contentScrollView.post {
                passwordEditText.requestFocus()
            }
        }
    }

    private fun setupValidation() {
        // Clearing first keeps the rule set from growing if validation were set up again.
        formValidator.reset()

        formValidator.addField(passwordEditText).addValidationRule(object : FieldValidator.ValidationRule<EditText> {
            override fun isSatisfied(view: EditText): Boolean {
                return passwordValidator.isPasswordValid(view.text.toString())
            }

            override fun onError(view: EditText) {
                showPasswordError()
            }
        })

        formValidator.addField(emailEditText).addValidationRule(object : FieldValidator.ValidationRule<AutoCompleteWithHintTextView> {
            override fun isSatisfied(view: AutoCompleteWithHintTextView): Boolean {
                val email = view.text.toString()
                return EmailStringUtils.isEmailValid(email) && isLengthValid(email)
            }

            override fun onError(view: AutoCompleteWithHintTextView) {
                showEmailError()
            }
        })

        // The name rule exists only when the name field is shown, so a hidden name field can never
        // block submission.
        if (authFeatures.hasCreateAccountNameField()) {
            formValidator.addField(nameEditText).addValidationRule(object : FieldValidator.ValidationRule<EditText> {
                override fun isSatisfied(view: EditText): Boolean {
                    val name = view.text.toString()
                    return UkPostcodeStringUtils.isNameValid(name) && isLengthValid(name)
                }

                override fun onError(view: EditText) {
                    showNameError()
                }
            })
        }
    }

    private fun showContent() {
        viewFlipper.displayedChild = CreateAccountViewBinder.INDEX_CONTENT
    }

    private fun showEmailExistsError() {
        emailInputLayout.error = view.context.getString(R.string.auth_label_error_user_exists)
        emailInputLayout.isErrorEnabled = true
    }

    /**
     * Branches are checked in order, so a blank field gets the mandatory message and an over-long
     * address gets the too-long message even if it is also malformed.
     */
    private fun showEmailError() {
        emailInputLayout.isErrorEnabled = true
        when {
            email.isBlank() -> emailInputLayout.error = mandatoryFieldMessage
            !isLengthValid(email) -> emailInputLayout.error = view.context.getString(R.string.auth_label_form_error_too_long_email)
            else -> emailInputLayout.error = view.context.getString(R.string.auth_label_form_error_invalid_email)
        }
        callback.logEvent(AuthEvent.SIGN_UP_INVALID_EMAIL)
    }

    private fun showNameError() {
        nameInputLayout.isErrorEnabled = true
        when {
            name.isBlank() -> nameInputLayout.error = mandatoryFieldMessage
            !isLengthValid(name) -> nameInputLayout.error = view.context.getString(R.string.auth_label_form_error_too_long_name)
            else -> nameInputLayout.error = view.context.getString(R.string.auth_label_form_error_invalid_name)
        }
        callback.logEvent(AuthEvent.SIGN_UP_INVALID_NAME)
    }

    /**
     * Besides the field error, the shared info text is filled with the provider's info message and
     * made visible; it is not hidden again by typing.
     */
    private fun showPasswordError() {
        passwordInputLayout.isErrorEnabled = true
        if (password.isBlank()) {
            passwordInputLayout.error = mandatoryFieldMessage
        } else {
            passwordInputLayout.error = passwordMessageProvider.getErrorMessage()
        }
        infoText.text = passwordMessageProvider.getInfoMessage()
        infoText.visibility = View.VISIBLE
        callback.logEvent(AuthEvent.SIGN_UP_INVALID_PASSWORD)
    }

    private fun showProgress() {
        // The keyboard is hidden before the flipper switches to the progress page.
        Keyboard.hideKeyboard(containerRoot)
        viewFlipper.displayedChild = CreateAccountViewBinder.INDEX_PROGRESS
    }

    /**
     * On failure, each failing rule's onError has already painted its field, so only a debug line
     * is logged here.
     */
    private fun validateAndSubmit() {
        val validationSuccess = formValidator.validate()
        if (validationSuccess) {
            notifyCreateAccount()
        } else {
            Logger.d(LOG_TAG, "Inputs not valid. Showing error views.")
        }
    }

    override val email: String
        get() = emailEditText.text.toString()

    override val name: String
        get() = nameEditText.text.toString()

    override val password: String
        get() = passwordEditText.text.toString()

    /**
     * BOOLEAN_OPPOSITE_OF_TICK inverts the checkbox, so with that mode a ticked box reports false;
     * the other two modes report the tick as it is.
     */
    override val wantsNewsLetter: Boolean
        get() = when (whatToSendToBackend) {
            WhatToSendToBackend.BOOLEAN_OPPOSITE_OF_TICK -> !marketingOptOutCheckBox.isChecked
            WhatToSendToBackend.BOOLEAN_EQUIVALENT_OF_TICK -> marketingOptOutCheckBox.isChecked
            WhatToSendToBackend.DEFAULT_FALSE -> marketingOptOutCheckBox.isChecked
        }

    override fun handleAutoFillButton(autoFillButtonState: AutoFillButtonState) {
        when (autoFillButtonState) {
            is AutoFillButtonState.Show -> smartLockAutoFillButton.visibility = View.VISIBLE
            is AutoFillButtonState.Hide -> smartLockAutoFillButton.visibility = View.GONE
        }
    }

    override fun handleGdprState(uiGdprState: UiGdprState, hasMarketingBoxBeenPreTickedOnceAlready: Boolean) {
        when (uiGdprState) {
            is UiGdprState.ShowMarketingOptOutField -> {
                gdprProgressContainer.visibility = View.GONE
                marketingOptOutCheckBox.visibility = View.VISIBLE
                marketingOptOutCheckBox.text = view.context.getString(uiGdprState.marketingTextPrompt.fieldTextResourceId)

                // Pre-ticking is applied at most once: after the first ShowMarketingOptOutField
                // state, callback.stopPreTick is called whatever the tick state was, and later
                // states leave the box as the user set it.
                if (!hasMarketingBoxBeenPreTickedOnceAlready) {
                    when (uiGdprState.boxPreTickState) {
                        BoxPreTickState.TICK -> marketingOptOutCheckBox.isChecked = true
                        BoxPreTickState.NO_TICK -> Logger.d(LOG_TAG, "Doing nothing.")
                        else -> { }
                    }
                    callback.stopPreTick()
                }

                // Updated on every show state, even when pre-ticking is skipped; the hide and
                // loading states keep the previous mode.
                whatToSendToBackend = uiGdprState.whatToSendToBackend
            }
            // Both non-show states hide the checkbox; they differ only in whether the blocking
            // overlay is visible.
            UiGdprState.HideMarketingOptOutField -> {
                gdprProgressContainer.visibility = View.GONE
                marketingOptOutCheckBox.visibility = View.GONE
            }
            UiGdprState.ShowBlockingLoading -> {
                gdprProgressContainer.visibility = View.VISIBLE
                marketingOptOutCheckBox.visibility = View.GONE
            }
        }
    }

    override fun handleUiState(createAccountUiState: CreateAccountUiState) {
        when (createAccountUiState) {
            is CreateAccountUiState.ShowContent -> showContent()
            is CreateAccountUiState.ShowProgress -> showProgress()
        }
    }

    /**
     * Any edit hides the field's error, so a message from a failed submit or a server error
     * disappears as soon as the user types.
     */
    fun onEmailTextChanged() {
        if (emailInputLayout.isErrorEnabled) {
            emailInputLayout.isErrorEnabled = false
        }
        callback.sendFormEntryStartEventOnce()
    }

    fun onNameTextChanged() {
        if (nameInputLayout.isErrorEnabled) {
            nameInputLayout.isErrorEnabled = false
        }
        callback.sendFormEntryStartEventOnce()
    }

    fun onPasswordTextChanged() {
        if (passwordInputLayout.isErrorEnabled) {
            passwordInputLayout.isErrorEnabled = false
        }
        callback.sendFormEntryStartEventOnce()
    }

    /**
     * With a blank or null name the cursor goes to the name field; otherwise the name is filled
     * and the cursor skips to the password. Email is always set, which fires the email watcher.
     */
    override fun setCredentials(name: String?, lastName: String?, email: String, password: String?) {
        if (name.isNullOrBlank()) {
            nameEditText.requestFocus()
        } else {
            nameEditText.setText(name)
            passwordEditText.requestFocus()
        }
        emailEditText.setText(email)
    }

    /**
     * The connect failure is shown under the email field, and error display is enabled after the
     * text is set.
     */
    override fun showConnectFailedError() {
        emailInputLayout.error = view.context.getString(R.string.auth_label_error_register_failed)
        emailInputLayout.isErrorEnabled = true
    }

    /**
     * Invalid credentials and an existing user both show the same user-exists message on the email
     * field.
     */
    override fun showInvalidCredentialsError() {
        showEmailExistsError()
    }

    override fun showUserExistsError() {
        showEmailExistsError()
    }
}
