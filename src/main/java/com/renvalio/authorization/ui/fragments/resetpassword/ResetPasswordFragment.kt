/*
 * Drives the reset form through a ViewFlipper whose shown child follows ResetPasswordViewModel's
 * ui state. The token is read from the arguments first; if that fails, the error child is shown
 * and setup stops before any listener is set, so the form takes no input. A valid, confirmed
 * password is sent by writing a ResetRequestBody into the view model's inputPassword, and the
 * outcome is read from resetPassword as a single-use event. On success the new password is offered
 * to SmartLock, and any SmartLock event from AccountViewModel sends the user back to the login
 * screen.
 */
package com.renvalio.authorization.ui.fragments.resetpassword

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ViewFlipper
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.accounts.ResetPasswordResult
import com.renvalio.authorization.ui.R
import com.renvalio.authorization.ui.Toaster
import com.renvalio.authorization.ui.activity.AccountActivity
import com.renvalio.authorization.ui.activity.viewmodel.AccountViewModel
import com.renvalio.authorization.ui.common.ResetPasswordState
import com.renvalio.authorization.ui.fragments.resetpassword.interactor.ResetBundleValidator
import com.renvalio.authorization.ui.fragments.resetpassword.interactor.ResetRequestBody
import com.renvalio.authorization.ui.fragments.resetpassword.viewmodel.ResetPasswordViewModel
import com.renvalio.authorization.ui.passwordvalidation.PasswordMessageProvider
import com.renvalio.authorization.ui.passwordvalidation.PasswordValidator
import com.renvalio.authorization.ui.tracking.AuthEvent
import com.renvalio.smartlock.SmartLock
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * Sets a new password with the token from the emailed link (INTENT_EXTRA_PASSWORD_RESET_TOKEN).
 * Without a usable token only the error state is shown.
 */
class ResetPasswordFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var passwordValidator: PasswordValidator

    @Inject
    internal lateinit var passwordMessageProvider: PasswordMessageProvider

    @Inject
    lateinit var smartLock: SmartLock

    @Inject
    lateinit var prefs: RenvaLioPreferences

    @Inject
    lateinit var resetBundleValidator: ResetBundleValidator

    private val viewModel: ResetPasswordViewModel by viewModels { viewModelFactory }

    private val accountViewModel: AccountViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        (context as AccountActivity).accountComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_reset_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewFlipper: ViewFlipper = view.findViewById(R.id.viewflipper_reset_password)
        val passwordLayout: TextInputLayout = view.findViewById(R.id.til_password)
        val passwordField: EditText = view.findViewById(R.id.edittext_password)
        val confirmationLayout: TextInputLayout = view.findViewById(R.id.til_password_confirmation)
        val confirmationField: EditText = view.findViewById(R.id.edittext_password_confirmation)
        val resetButton: Button = view.findViewById(R.id.button_reset_password)

        // Set before the token check, so the helper text is in place even when the error child
        // ends up shown.
        passwordLayout.helperText = passwordMessageProvider.getInfoMessage()
        // Registered before the token check, so the error state set for a bad token is shown.
        viewModel.uiStateData.observe(viewLifecycleOwner, Observer { state ->
            viewFlipper.displayedChild = when (state) {
                ResetPasswordState.ShowContent -> INDEX_CONTENT
                ResetPasswordState.ShowProgress -> INDEX_PROGRESS
                ResetPasswordState.ShowError -> INDEX_ERROR
            }
        })

        // resetBundleValidator is called as a function on the raw arguments; any Error result ends
        // setup here.
        val resetToken = when (val token = resetBundleValidator(arguments)) {
            is Result.Success -> token.value
            is Result.Error -> {
                viewModel.showError()
                // The early return skips the screen-view event and every listener below, so a
                // screen without a token logs nothing and ignores taps.
                return
            }
        }
        if (savedInstanceState == null) {
            viewModel.logEvent(AuthEvent.RESET_PASSWORD_SCREEN_VIEW)
        }

        // Because every edit clears it, an error stays shown only until the user changes the text.
        passwordField.doOnTextChanged { _, _, _, _ ->
            viewModel.sendFormEntryStartEventOnce()
            passwordLayout.error = null
        }
        confirmationField.doOnTextChanged { _, _, _, _ -> confirmationLayout.error = null }
        resetButton.setOnClickListener {
            val password = passwordField.text.toString()
            // The checks run in order: the password rules first, then the match. A password that
            // breaks the rules never gets the mismatch message; two valid entries that differ by
            // one character get only the confirmation error.
            when {
                !passwordValidator.isPasswordValid(password) ->
                    passwordLayout.error = passwordMessageProvider.getErrorMessage()
                password != confirmationField.text.toString() ->
                    confirmationLayout.error = passwordMessageProvider.getAlternativeInfoMessage()
                else -> {
                    // Progress is shown before the request body is set.
                    viewModel.showLoading()
                    // Setting this value is what starts the reset; the token from the arguments
                    // goes along with the password.
                    viewModel.inputPassword.value = ResetRequestBody(password, resetToken)
                }
            }
        }

        // The outcome of the new password's SmartLock save, made or not, ends the reset here: the
        // login form must not take it for the end of a sign-in of its own.
        accountViewModel.smartLockEventData.observe(viewLifecycleOwner, Observer { backToLogin() })
        // An event that was already taken yields null and is skipped, so a result delivered again
        // to a rebuilt view does not run the branches twice.
        viewModel.resetPassword.observe(viewLifecycleOwner, Observer { event ->
            val result = event.getContentIfNotHandled() ?: return@Observer
            when (result) {
                is ResetPasswordResult.Success -> {
                    viewModel.logEvent(AuthEvent.RESET_PASSWORD_SUCCESS, result.conversationId)
                    // The password is read from the field at this moment and offered to SmartLock
                    // before the toast is shown.
                    saveNewPassword(passwordField.text.toString())
                    Toaster.lng(view.context, R.string.auth_toast_password_reset)
                }
                is ResetPasswordResult.InvalidToken -> {
                    viewModel.logEvent(AuthEvent.RESET_PASSWORD_FAILED, result.conversationId)
                    // An invalid token has no retry on this screen: the error child replaces the
                    // form.
                    viewModel.showError()
                }
                is ResetPasswordResult.BreachedCredentials -> {
                    viewModel.logEvent(AuthEvent.RESET_PASSWORD_FAILED, result.conversationId)
                    // The form comes back with the error on the password field, so a different
                    // password can be entered.
                    viewModel.showContent()
                    passwordLayout.error = getString(R.string.auth_label_form_error_breached_password)
                }
                is ResetPasswordResult.UnknownError,
                is ResetPasswordResult.Error -> {
                    // Unknown and network errors share one path: the form is restored and the same
                    // toast is shown.
                    viewModel.logEvent(AuthEvent.RESET_PASSWORD_FAILED, result.conversationId)
                    viewModel.showContent()
                    Toaster.lng(view.context, R.string.auth_toast_network_error)
                }
            }
        })
    }

    /**
     * The email the reset was asked for is the account's, so SmartLock can keep the new password
     * for it; without one the reset ends at once.
     */
    private fun saveNewPassword(password: String) {
        // With no stored email, the flag below is not set and SmartLock is not asked.
        val email = prefs.lastUsedEmailForPasswordReset ?: return backToLogin()
        // The flag is set before the save is tried, so it is on whether or not SmartLock then
        // succeeds.
        prefs.updateHasSavedPasswordDuringPasswordChange(true)
        smartLock.attemptToSaveCredentialsToSmartLock(email, password) { context ->
            Toaster.lng(context, R.string.auth_smart_lock_could_not_save_credentials)
        }
    }

    private fun backToLogin() {
        // Pops back to the existing login entry and keeps it (inclusive is false), removing this
        // screen and everything above it.
        findNavController().popBackStack(R.id.loginFragment, false)
    }

    companion object {
        private const val INDEX_CONTENT = 0
        private const val INDEX_PROGRESS = 1
        private const val INDEX_ERROR = 2
    }
}
