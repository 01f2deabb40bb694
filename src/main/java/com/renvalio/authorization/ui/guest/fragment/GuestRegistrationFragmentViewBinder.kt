/*
 * Binds the guest registration screen. It wires the buttons, the text watchers and the keyboard Go
 * action, and checks first name, last name and email through a FormValidator before passing
 * trimmed values to the Callback as a DisplayCreateGuestAccount. The validation rules are
 * registered once in init, and each text watcher clears its field's error as the user edits. After
 * that the host drives the screen through handleUiState, which flips between the form and a
 * progress view, and handleError, which shows a toast.
 */
package com.renvalio.authorization.ui.guest.fragment

import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.text.HtmlCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renvalio.authorization.ui.AutoCompleteWithHintTextView
import com.renvalio.authorization.ui.R
import com.renvalio.authorization.ui.Toaster
import com.renvalio.authorization.ui.common.DeepLinkHost
import com.renvalio.authorization.ui.exhaustive
import com.renvalio.authorization.ui.guest.fragment.model.GuestError
import com.renvalio.authorization.ui.guest.fragment.model.UiState
import com.renvalio.logging.logDebug
import com.renvalio.utilities.ui.Keyboard
import com.renvalio.utilities.validation.EmailStringUtils
import com.renvalio.utilities.validation.FieldValidator
import com.renvalio.utilities.validation.FormValidator
import com.renvalio.utilities.validation.UkPostcodeStringUtils

/**
 * ViewBinder for [GuestRegistrationFragment]
 */
@Suppress("TooManyFunctions")
class GuestRegistrationFragmentViewBinder(
    private val view: View,
    private val callback: Callback,
    private val deepLinkHost: DeepLinkHost,
    private val showToast: (Int) -> Unit = { id ->
        Toaster.lng(view.context, view.context.getString(id))
    },
    private val hideKeyboard: () -> Unit = { Keyboard.hideKeyboard(view) }
) : () -> String {


    // Its child order must match the companion constants, with the form at INDEX_CONTENT (0) and
    // progress at INDEX_PROGRESS (1).
    private val viewFlipper = view.findViewById<ViewFlipper>(R.id.viewFlipper_guest)

    private val tilFirstName: TextInputLayout = view.findViewById(R.id.til_first_name)
    private val editFirstName: TextInputEditText = view.findViewById(R.id.edittext_first_name)

    private val tilLastName: TextInputLayout = view.findViewById(R.id.til_last_name)
    private val editLastName: TextInputEditText = view.findViewById(R.id.edittext_last_name)

    private val tilEmail: TextInputLayout = view.findViewById(R.id.til_email)
    private val editEmail: AutoCompleteWithHintTextView = view.findViewById(R.id.edittext_email)

    private val loginButton: Button = view.findViewById(R.id.button_login)
    private val signUpButton: Button = view.findViewById(R.id.button_sign_up)
    private val createGuestAccountButton: Button = view.findViewById(R.id.button_create_guest_account)

    private val termsLinks: TextView = view.findViewById(R.id.checkbox_terms_conditions_links)

    // This is the value invoke returns, so the binder itself acts as a () -> String that yields
    // this fixed name.
    private val tagProvider: () -> String = { "GuestRegistrationFragmentViewBinder" }

    // The three field rules are added to this in setupValidation, and validateAndSubmit queries it
    // on each submit.
    private val formValidator = FormValidator()

    // This runs once at construction. The fields above are declared non-null, so a missing view id
    // fails here instead of at first use.
    init {
        setupTermsLinks()
        setupValidation()

        loginButton.setOnClickListener {
            callback.onLoginClicked()
        }

        signUpButton.setOnClickListener {
            callback.onSignUpClicked()
        }

        createGuestAccountButton.setOnClickListener {
            onSubmitClicked()
        }

        // Each watcher acts only after the text has changed. It clears that field's error so a
        // stale message disappears as soon as the user edits the field.
        editFirstName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                clearFirstNameError()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        editLastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                clearLastNameError()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        editEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                clearEmailError()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The Boolean from handleEditorAction tells the platform whether the action was consumed.
        editEmail.setOnEditorActionListener { _, actionId, _ ->
            handleEditorAction(actionId)
        }
    }

    // Submitted values are trimmed, while the validation rules read the untrimmed text of each
    // field.
    private fun getEmail(): String = editEmail.text.toString().trim()
    private fun getFirstName(): String = editFirstName.text.toString().trim()
    private fun getLastName(): String = editLastName.text.toString().trim()

    // The string resource takes the deep-link host three times, once per format argument. The
    // result is parsed as HTML, and LinkMovementMethod makes its anchors respond to taps.
    private fun setupTermsLinks() {
        val termsText = view.context.getString(
            R.string.auth_label_terms_conditions_register,
            deepLinkHost.get(),
            deepLinkHost.get(),
            deepLinkHost.get()
        )

        termsLinks.text = HtmlCompat.fromHtml(termsText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        termsLinks.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onSubmitClicked() {
        validateAndSubmit()
    }

    // Only IME_ACTION_GO submits, and it hides the keyboard first. Returning false for any other
    // action leaves that action to the default handling.
    private fun handleEditorAction(actionId: Int): Boolean = if (actionId == EditorInfo.IME_ACTION_GO) {
        hideKeyboard()
        onSubmitClicked()
        true
    } else {
        false
    }

    // Checking isErrorEnabled first means a keystroke with no error showing leaves the layout
    // untouched.
    private fun clearEmailError() {
        if (tilEmail.isErrorEnabled) {
            tilEmail.isErrorEnabled = false
        }
    }

    private fun clearFirstNameError() {
        if (tilFirstName.isErrorEnabled) {
            tilFirstName.isErrorEnabled = false
        }
        // Unlike the other two fields, every first-name edit also notifies the callback, even when
        // no error was showing.
        callback.onFirstNameTextChanged()
    }

    private fun clearLastNameError() {
        if (tilLastName.isErrorEnabled) {
            tilLastName.isErrorEnabled = false
        }
    }

    // This is reached only when validation passes. Each value is read fresh from its field, so "
    // Ann " is sent as "Ann".
    private fun submitGuestAccount() {
        callback.onCreateGuestAccount(
            DisplayCreateGuestAccount(
                firstName = getFirstName(),
                lastName = getLastName(),
                email = getEmail(),
            )
        )
    }

    private fun setupValidation() {
        // This blank-field message is shared by all three rules. A rule shows it when the text is
        // blank and shows the field-specific message otherwise, so "   " gets the mandatory
        // message while a non-blank name that isNameValid rejects gets the invalid-name message.
        val emptyFieldErrorMessage = view.context.getString(R.string.auth_label_form_error_field_mandatory)

        formValidator.addField(editFirstName).addValidationRule(object : FieldValidator.ValidationRule<TextInputEditText> {
            override fun isSatisfied(view: TextInputEditText) = UkPostcodeStringUtils.isNameValid(view.text.toString())

            // The error is set on the enclosing TextInputLayout rather than on the edit text, and
            // the failure is then reported to the callback.
            override fun onError(view: TextInputEditText) {
                val tilName = tilFirstName
                tilName.isErrorEnabled = true
                tilName.error = if (view.text.toString().isBlank()) {
                    emptyFieldErrorMessage
                } else {
                    view.context.getString(R.string.auth_label_form_error_invalid_name)
                }

                callback.onInvalidFistName()
            }
        })

        formValidator.addField(editLastName).addValidationRule(object : FieldValidator.ValidationRule<TextInputEditText> {
            override fun isSatisfied(view: TextInputEditText) = UkPostcodeStringUtils.isNameValid(view.text.toString())

            override fun onError(view: TextInputEditText) {
                val tilName = tilLastName
                tilName.isErrorEnabled = true
                tilName.error = if (view.text.toString().isBlank()) {
                    emptyFieldErrorMessage
                } else {
                    view.context.getString(R.string.auth_label_form_error_invalid_name)
                }

                callback.onInvalidLastName()
            }
        })

        // The email rule checks the text with EmailStringUtils. Its onError follows the name rules
        // but uses the invalid-email message and onInvalidEmail.
        formValidator.addField(editEmail).addValidationRule(object : FieldValidator.ValidationRule<AutoCompleteWithHintTextView> {
            override fun isSatisfied(view: AutoCompleteWithHintTextView) = EmailStringUtils.isEmailValid(view.text.toString())

            override fun onError(view: AutoCompleteWithHintTextView) {
                val tilEmail = tilEmail

                tilEmail.isErrorEnabled = true
                tilEmail.error = if (view.text.toString().isBlank()) {
                    emptyFieldErrorMessage
                } else {
                    view.context.getString(R.string.auth_label_form_error_invalid_email)
                }

                callback.onInvalidEmail()
            }
        })
    }

    private fun showContent() {
        viewFlipper.displayedChild = INDEX_CONTENT
    }

    // This also hides the keyboard, which showContent does not bring back.
    private fun showProgress() {
        hideKeyboard()
        viewFlipper.displayedChild = INDEX_PROGRESS
    }

    // Invalid input is only logged. Nothing is submitted, and the form stays as it is.
    private fun validateAndSubmit() {
        val isValid = formValidator.validate()
        if (!isValid) {
            logDebug { "Inputs not valid. Showing error views." }
        }

        when (isValid) {
            true -> submitGuestAccount()
            false -> {
                // do nothing
            }
        }
    }

    // This is written as a when expression through .exhaustive, so each GuestError case needs a
    // branch. Generic shows the network-error toast through the injected showToast.
    fun handleError(error: GuestError) = when (error) {
        GuestError.Generic -> {
            showToast(R.string.auth_toast_network_error)
        }

    }.exhaustive

    // The host calls this to switch the ViewFlipper between the form and the progress view.
    fun handleUiState(uiState: UiState) {
        when (uiState) {
            UiState.ShowContent -> showContent()
            UiState.ShowProgress -> showProgress()
        }.exhaustive
    }

    // This lets the binder be passed wherever a () -> String is expected, and it returns the fixed
    // name from tagProvider.
    override fun invoke(): String {
        return tagProvider.invoke()
    }

    /**
     * Interface for GuestRegistrationFragment
     */
    interface Callback {
        /**
         * The host implements this interface. onCreateGuestAccount receives trimmed input that has
         * passed validation, and each onInvalid method is called from its field rule's onError.
         */
        fun onLoginClicked()

        fun onSignUpClicked()

        fun onInvalidFistName()

        fun onInvalidLastName()

        fun onInvalidEmail()

        fun onFirstNameTextChanged()

        fun onCreateGuestAccount(displayCreateGuestAccount: DisplayCreateGuestAccount)
    }

    companion object {
        /**
         * These are child positions in viewFlipper_guest, so reordering that layout's children
         * means changing these values.
         */
        internal const val INDEX_CONTENT = 0
        internal const val INDEX_PROGRESS = 1
    }
}
