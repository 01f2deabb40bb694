/*
 * Binds the login screen's views to a Callback owner and pushes UI state from the owner back into
 * those views. Construction looks up every view under parentView, builds the terms text, registers
 * the validation rules and wires the listeners, so parentView must already hold all these ids. A
 * login attempt, from the button or the keyboard Go action, clears both field errors and runs the
 * FormValidator. Only when it passes are the keyboard hidden and the typed email and password
 * handed to Callback.onLoginWithEmailClicked. The owner drives visibility through the handle
 * methods and reports server failures through showError.
 */
package com.renvalio.authorization.ui.fragments.login

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.text.HtmlCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renvalio.authorization.ui.AutoCompleteWithHintTextView
import com.renvalio.authorization.ui.R
import com.renvalio.authorization.ui.Toaster
import com.renvalio.authorization.ui.autocomplete.AutoCompleteEmailHandler
import com.renvalio.authorization.ui.common.AutoFillButtonState
import com.renvalio.authorization.ui.common.DeepLinkHost
import com.renvalio.authorization.ui.common.LoginUiState
import com.renvalio.authorization.ui.common.SocialButtonsUiState
import com.renvalio.authorization.ui.fragments.login.model.LoginError
import com.renvalio.authorization.ui.tracking.AuthEvent
import com.renvalio.logging.Logger
import com.renvalio.utilities.text.TextWatcherAdapter
import com.renvalio.utilities.ui.Keyboard
import com.renvalio.utilities.validation.EmailStringUtils
import com.renvalio.utilities.validation.FieldValidator
import com.renvalio.utilities.validation.FormValidator
import com.renvalio.utilities.validation.UkPostcodeStringUtils

/**
 * Holds no sign-in logic of its own: navigation, autofill, event logging and the login request
 * itself all go out through callback.
 */
class LoginViewBinder(
    private val parentView: View,
    private val callback: Callback,
    private val autoCompleteEmailHandler: AutoCompleteEmailHandler,
    private val deepLinkHost: DeepLinkHost
) {

    /**
     * The flipper's child order must match INDEX_CONTENT (0) and INDEX_PROGRESS (1), which
     * handleLoginUiState uses as positions.
     */
    private val viewFlipper = parentView.findViewById<ViewFlipper>(R.id.viewflipper_login)
    private val emailField: AutoCompleteWithHintTextView = parentView.findViewById(R.id.edittext_email)
    private val passwordField: TextInputEditText = parentView.findViewById(R.id.edittext_password)
    private val passwordLayout: TextInputLayout = parentView.findViewById(R.id.til_password)
    private val emailLayout: TextInputLayout = parentView.findViewById(R.id.til_email)
    private val smartLockAutoFillButton = parentView.findViewById<Button>(R.id.button_smart_lock_auto_fill)
    private val termsConditionsLinks: TextView = parentView.findViewById(R.id.checkbox_terms_conditions_links)
    private val loginButton: Button = parentView.findViewById(R.id.button_login)
    private val createAccountButton: Button = parentView.findViewById(R.id.button_create_an_account)
    private val forgotPasswordButton: Button = parentView.findViewById(R.id.button_forgotten_password)
    private val socialProgressContainer: FrameLayout = parentView.findViewById(R.id.container_progress_social)

    /**
     * Receives the email and password rules in setupValidation, and attemptLogin calls validate on
     * it for every attempt.
     */
    private val formValidator: FormValidator = FormValidator()

    /**
     * Read from the field on each access rather than cached, so callers always get the text as it
     * is at that moment.
     */
    val email: String get() = emailField.text.toString()

    val password: String get() = passwordField.text.toString()

    /**
     * Yields the current email text when EmailStringUtils accepts it and null otherwise, so
     * callers can treat null as no usable address.
     */
    val preFilledValidEmailOrNull: String? get() {
        return if (EmailStringUtils.isEmailValid(email)) email else null
    }

    /**
     * setupValidation runs here before any listener is attached, so the rules are in place before
     * a click can reach attemptLogin.
     */
    init {
        setTermsConditionsText()
        setupValidation()

        loginButton.setOnClickListener {
            attemptLogin()
        }
        createAccountButton.setOnClickListener {
            callback.navigateToCreateAccountClicked()
        }
        forgotPasswordButton.setOnClickListener {
            callback.navigateToForgotPasswordClicked()
        }
        smartLockAutoFillButton.setOnClickListener {
            callback.onAutoFillButtonClicked()
        }
        // This fires on every change, so the once-only part of sendFormEntryStartEventOnce rests
        // with the callback. Editing the field also removes an error shown by validation or by
        // showInvalidCredentialsError, and the isErrorEnabled check leaves the layout alone when
        // no error is showing.
        emailField.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                callback.sendFormEntryStartEventOnce()
                if (emailLayout.isErrorEnabled) {
                    emailLayout.isErrorEnabled = false
                }
            }
        })
        passwordField.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                callback.sendFormEntryStartEventOnce()
                if (passwordLayout.isErrorEnabled) {
                    passwordLayout.isErrorEnabled = false
                }
            }
        })
        // Only the password field is given an editor action handler, so Go from the email field
        // does not start a login here.
        passwordField.setOnEditorActionListener { v, actionId, _ ->
            handleEditorAction(v, actionId)
        }
        enableEmailSuggestions()
    }

    /**
     * Hide uses GONE rather than INVISIBLE, so the button also gives up its layout space.
     */
    fun handleAutoFillButton(autoFillButtonState: AutoFillButtonState) {
        when (autoFillButtonState) {
            is AutoFillButtonState.Show -> smartLockAutoFillButton.visibility = View.VISIBLE
            is AutoFillButtonState.Hide -> smartLockAutoFillButton.visibility = View.GONE
        }
    }

    fun handleLoginUiState(loginUiState: LoginUiState) {
        when (loginUiState) {
            is LoginUiState.ShowContent -> viewFlipper.displayedChild = INDEX_CONTENT
            is LoginUiState.ShowProgress -> viewFlipper.displayedChild = INDEX_PROGRESS
        }
    }

    /**
     * The progress container is shown or removed as a whole; this binder does not disable the
     * other controls while it is visible.
     */
    fun handleSocialButtonsUiState(socialButtonsUiState: SocialButtonsUiState) {
        when (socialButtonsUiState) {
            SocialButtonsUiState.ShowBlockingLoading -> socialProgressContainer.visibility = View.VISIBLE
            SocialButtonsUiState.HideBlockingLoading -> socialProgressContainer.visibility = View.GONE
        }
    }

    /**
     * The email adapter is detached before the text is written. Writing both fields also fires the
     * text watchers, so it counts as form entry and clears any field errors. A null password
     * leaves the field empty.
     */
    fun setCredentials(email: String, password: String?) {
        clearAdapter()
        emailField.setText(email)
        passwordField.setText(password)
    }

    /**
     * Only WRONG_CREDENTIALS marks the input fields. The other two errors show a toast and leave
     * the fields and their errors untouched.
     */
    fun showError(error: LoginError) {
        when (error) {
            LoginError.WRONG_CREDENTIALS -> showInvalidCredentialsError()
            LoginError.TOO_MANY_CONNECTIONS -> showTooManyConnectionsToast()
            LoginError.GENERIC_ERROR -> showNetworkErrorToast()
        }
    }

    private fun clearAdapter() {
        emailField.setAdapter(null)
    }

    private fun enableEmailSuggestions() {
        val context = parentView.context
        autoCompleteEmailHandler.enableEmailAddressSuggestionsWhileTyping(context, emailField)
    }

    /**
     * The same host value fills all three format arguments of the string resource. The result is
     * parsed as HTML, and LinkMovementMethod is needed for its links to respond to taps.
     */
    private fun setTermsConditionsText() {
        val html = parentView.context.getString(
            R.string.auth_label_terms_conditions_login,
            deepLinkHost.get(),
            deepLinkHost.get(),
            deepLinkHost.get()
        )
        val tcWithLinks = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        termsConditionsLinks.text = tcWithLinks
        termsConditionsLinks.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Returns true only for IME_ACTION_GO, which consumes the action. Any other action returns
     * false so the framework's default handling still runs.
     */
    private fun handleEditorAction(v: TextView, actionId: Int): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_GO -> {
                Keyboard.hideKeyboard(v)
                attemptLogin()
                true
            }
            else -> false
        }
    }

    /**
     * email and password are read at this moment, after validation has passed in attemptLogin.
     */
    private fun loginWithEmail() {
        Keyboard.hideKeyboard(passwordField)
        callback.onLoginWithEmailClicked(email, password)
    }

    private fun setupValidation() {
        // Resolved once and shared by both rules, so a blank email and a blank password show the
        // same text.
        val mandatoryMessage = parentView.context.getString(R.string.auth_label_form_error_field_mandatory)

        formValidator
            .addField(emailField)
            .addValidationRule(object : FieldValidator.ValidationRule<AutoCompleteWithHintTextView> {
                // The rule reads the email property rather than the view it is given, and both
                // come from the same field.
                override fun isSatisfied(view: AutoCompleteWithHintTextView) = EmailStringUtils.isEmailValid(email)
                override fun onError(view: AutoCompleteWithHintTextView) {
                    // Blank input, meaning empty or only whitespace, gets the mandatory message,
                    // and anything else that fails gets the invalid-format message. Either way
                    // LOGIN_INVALID_EMAIL is logged.
                    if (email.isBlank()) {
                        emailLayout.error = mandatoryMessage
                    } else {
                        emailLayout.error = view.context.getString(R.string.auth_label_form_error_invalid_email)
                    }
                    callback.logEvent(AuthEvent.LOGIN_INVALID_EMAIL)
                }
            })

        formValidator
            .addField(passwordField)
            .addValidationRule(object : FieldValidator.ValidationRule<TextInputEditText> {
                override fun isSatisfied(view: TextInputEditText) = UkPostcodeStringUtils.isPasswordValid(password)
                override fun onError(view: TextInputEditText) {
                    // Same split as the email rule, logging LOGIN_INVALID_PASSWORD in both cases.
                    if (password.isBlank()) {
                        passwordLayout.error = mandatoryMessage
                    } else {
                        passwordLayout.error = view.context.getString(R.string.auth_label_form_error_invalid_password)
                    }
                    callback.logEvent(AuthEvent.LOGIN_INVALID_PASSWORD)
                }
            })
    }

    private fun showNetworkErrorToast() {
        Toaster.lng(
            parentView.context,
            parentView.context.getString(R.string.auth_toast_network_error)
        )
    }

    private fun showTooManyConnectionsToast() {
        Toaster.lng(
            parentView.context,
            parentView.context.getString(R.string.auth_toast_too_many_connection_error)
        )
    }

    /**
     * Both field errors stay until the next attempt clears them or the user edits that field.
     */
    private fun showInvalidCredentialsError() {
        emailLayout.error = parentView.context.getString(R.string.auth_label_form_error_invalid_credentials_email)
        passwordLayout.error = parentView.context.getString(R.string.auth_label_form_error_invalid_credentials_pwd)
        Toaster.lng(
            parentView.context,
            parentView.context.getString(R.string.auth_toast_invalid_credentials)
        )
    }

    private fun attemptLogin() {
        // Cleared first, so a message from an earlier attempt or from showInvalidCredentialsError
        // does not linger on a field.
        emailLayout.error = null
        passwordLayout.error = null

        val formValid = formValidator.validate()
        if (!formValid) {
            Logger.d(TAG, "Inputs not valid. Showing error views.")
        } else if (formValid) {
            loginWithEmail()
        }
    }

    /**
     * sendFormEntryStartEventOnce is called on every text change in either field, and logEvent is
     * called each time a validation rule fails.
     */
    interface Callback {
        fun navigateToForgotPasswordClicked()
        fun navigateToCreateAccountClicked()
        fun onAutoFillButtonClicked()
        fun onLoginWithEmailClicked(username: String, password: String)
        fun sendFormEntryStartEventOnce()
        fun logEvent(authEvent: AuthEvent)
    }

    companion object {
        /**
         * Taken from the class's simple name and used only as the log tag in attemptLogin.
         */
        private val TAG = LoginViewBinder::class.java.simpleName

        /**
         * Public so other code can refer to the flipper positions; these must stay in step with
         * the layout's child order.
         */
        const val INDEX_CONTENT = 0
        const val INDEX_PROGRESS = 1
    }
}
