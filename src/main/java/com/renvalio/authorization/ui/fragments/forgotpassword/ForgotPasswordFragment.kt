/*
 * Runs the forgot-password screen. It checks the typed email locally with
 * ForgotPasswordValidationRules, stores it in preferences and asks ForgotPasswordViewModel to send
 * the reset link. The view model's progress LiveData switches the ViewFlipper between the form and
 * the spinner. Its result LiveData chooses between a toast followed by going back, an inline field
 * error, or a network-error toast.
 */
package com.renvalio.authorization.ui.fragments.forgotpassword

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ViewFlipper
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.accounts.ForgotPasswordResult
import com.renvalio.authorization.ui.AutoCompleteWithHintTextView
import com.renvalio.authorization.ui.R
import com.renvalio.authorization.ui.Toaster
import com.renvalio.authorization.ui.activity.AccountActivity
import com.renvalio.authorization.ui.autocomplete.AutoCompleteEmailHandler
import com.renvalio.authorization.ui.fragments.forgotpassword.viewmodel.ForgotPasswordViewModel
import com.renvalio.authorization.ui.tracking.AuthEvent
import com.renvalio.smartlock.SmartLock
import com.renvalio.utilities.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * Sends a reset-password link to the email entered. The login screen may pass the email it
 * already holds under INTENT_EXTRA_PRE_FILL_EMAIL.
 */
class ForgotPasswordFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var smartLock: SmartLock

    @Inject
    lateinit var prefs: RenvaLioPreferences

    @Inject
    lateinit var autoCompleteEmailHandler: AutoCompleteEmailHandler

    @Inject
    lateinit var forgotPasswordValidationRules: ForgotPasswordValidationRules

    private val viewModel: ForgotPasswordViewModel by viewModels { viewModelFactory }

    /**
     * Fields are injected before super.onAttach, so they are set before any later lifecycle call
     * reads them. The host must be an AccountActivity.
     */
    override fun onAttach(context: Context) {
        (context as AccountActivity).accountComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_forgot_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewFlipper: ViewFlipper = view.findViewById(R.id.viewflipper_forgot_password)
        val emailLayout: TextInputLayout = view.findViewById(R.id.til_email)
        val emailField: AutoCompleteWithHintTextView = view.findViewById(R.id.edittext_email)
        val sendButton: Button = view.findViewById(R.id.button_send_reset_email)

        // Only on first creation: after recreation the field keeps what the user typed, and the
        // screen view is not logged twice.
        if (savedInstanceState == null) {
            arguments?.getString(ARG_PRE_FILL_EMAIL)?.let { emailField.setText(it) }
            viewModel.logEvent(AuthEvent.FORGOT_PASSWORD_SCREEN_VIEW)
        }
        autoCompleteEmailHandler.enableEmailAddressSuggestionsWhileTyping(view.context, emailField)
        // Attached after the pre-fill, so the setText above does not count as the user starting to
        // fill in the form. Every later edit also clears any error shown.
        emailField.doOnTextChanged { _, _, _, _ ->
            viewModel.sendFormEntryStartEventOnce()
            emailLayout.error = null
        }
        sendButton.setOnClickListener {
            val email = emailField.text.toString().trim()
            val error = forgotPasswordValidationRules.validateEmail(email)
            emailLayout.error = error
            // Assigning a null error above also clears an earlier message. An invalid email stops
            // here, and nothing is saved or sent.
            if (error == null) {
                // Kept so the reset screen can save the new password for this email.
                prefs.updateLastUsedEmailForPasswordReset(email)
                viewModel.onSendResetEmail(email)
            }
        }

        // Example: true shows child INDEX_PROGRESS (1); false shows child INDEX_CONTENT (0).
        viewModel.showProgressData.observe(viewLifecycleOwner, Observer { showProgress ->
            viewFlipper.displayedChild = if (showProgress) INDEX_PROGRESS else INDEX_CONTENT
        })
        viewModel.forgotPasswordResultData.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is ForgotPasswordResult.Success -> {
                    Toaster.lng(view.context, getString(R.string.auth_toast_reset_email_sent, result.email))
                    // Pops this screen, returning to whatever opened it.
                    findNavController().popBackStack()
                }
                is ForgotPasswordResult.EmailNotFound ->
                    emailLayout.error = getString(R.string.auth_label_form_error_email_not_found)
                is ForgotPasswordResult.Error,
                is ForgotPasswordResult.UnknownError ->
                    Toaster.lng(view.context, getString(R.string.auth_toast_network_error))
            }
        })
    }

    companion object {
        const val ARG_PRE_FILL_EMAIL = "INTENT_EXTRA_PRE_FILL_EMAIL"
        /**
         * Child positions inside viewflipper_forgot_password; they must match the order of the
         * flipper's children in the layout.
         */
        private const val INDEX_CONTENT = 0
        private const val INDEX_PROGRESS = 1
    }
}
