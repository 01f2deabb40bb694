/*
 * Drives the change-password form: it looks up the three password fields, the save button and the
 * progress views, checks the input on save, and only then hands a ChangePasswordRequest to the
 * view model. It observes the view model's changePassword state and maps Loading, Success and
 * Error onto progress visibility, enabled inputs, tracking events and user messages. Typing in a
 * field clears only that field's error. The message callback receives this binder, so a retry
 * action can call back into the same save path.
 */
package com.renvalio.account.changepassword

import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textfield.TextInputLayout
import com.renvalio.account.R
import com.renvalio.account.UiState
import com.renvalio.account.changepassword.validation.PasswordValidator
import com.renvalio.account.changepassword.viewmodel.ChangePasswordViewModel
import com.renvalio.account.tracking.ChangePasswordDisplayed
import com.renvalio.account.tracking.ChangePasswordTracker
import com.renvalio.account.tracking.IncorrectPasswordError
import com.renvalio.account.tracking.NetworkError
import com.renvalio.account.tracking.PasswordUpdateSuccess
import com.renvalio.account.tracking.UnknownError
import com.renvalio.consumer.api.repository.error.ConsumerError
import com.renvalio.consumer.api.repository.model.ChangePasswordRequest
import java.net.HttpURLConnection

@Suppress("TooManyFunctions")
class ChangePasswordViewBinder(
    private val rootView: View,
    private val resources: Resources,
    private val tenant: String,
    private val fragmentManager: FragmentManager?,
    private val validator: PasswordValidator,
    viewLifecycleOwner: LifecycleOwner,
    private val changePasswordViewModel: ChangePasswordViewModel,
    private val changePasswordTracker: ChangePasswordTracker,
    private val showToast: (View, Int) -> Unit = defaultShowToast,
    private val showSnackBar: (ChangePasswordViewBinder, View, Int, Boolean) -> Unit = defaultSnackBarLambda
) {

    /**
     * Lookups run during construction, so rootView must already contain every id below.
     */
    private val oldPasswordLayout: TextInputLayout = rootView.findViewById(R.id.textinput_old_password)
    private val newPasswordLayout: TextInputLayout = rootView.findViewById(R.id.textinput_new_password)
    private val confirmPasswordLayout: TextInputLayout =
        rootView.findViewById(R.id.textinput_new_password_confirm)
    private val oldPasswordEdit: EditText = rootView.findViewById(R.id.edittext_old_password)
    private val newPasswordEdit: EditText = rootView.findViewById(R.id.edittext_new_password)
    private val confirmPasswordEdit: EditText = rootView.findViewById(R.id.edittext_new_password_confirm)
    private val saveButton: Button = rootView.findViewById(R.id.button_save)
    private val progressContainer: ViewGroup = rootView.findViewById(R.id.container_progress)
    private val rootContainer: ViewGroup = rootView.findViewById(R.id.container_root)

    init {
        saveButton.setOnClickListener { v: View -> onChangePasswordClicked(v) }

        oldPasswordEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

            // Clears only this field's error once its text changes, so a local or server error
            // goes away as soon as the user edits that field.
            override fun afterTextChanged(editable: Editable?) {
                oldPasswordLayout.error = null
            }
        })
        newPasswordEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                newPasswordLayout.error = null
            }
        })
        confirmPasswordEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                confirmPasswordLayout.error = null
            }
        })

        // Every state change reaches the UI through updateUIState, and delivery is tied to
        // viewLifecycleOwner rather than to this binder.
        changePasswordViewModel.changePassword.observe(
            viewLifecycleOwner
        ) { uiState: UiState<Unit> -> updateUIState(uiState) }
        // Logged once per binder construction, that is, each time the form is bound.
        changePasswordTracker.logEvent(ChangePasswordDisplayed)
    }

    private fun clearErrors() {
        oldPasswordLayout.error = null
        newPasswordLayout.error = null
        confirmPasswordLayout.error = null
    }

    /**
     * Called on Loading so the fields and the save button cannot start a second request while one
     * is in flight.
     */
    private fun disableInputs() {
        oldPasswordEdit.isEnabled = false
        newPasswordEdit.isEnabled = false
        confirmPasswordEdit.isEnabled = false
        saveButton.isEnabled = false
    }

    /**
     * Called only on Error; after Success the inputs stay disabled because the screen is expected
     * to be popped.
     */
    private fun enableInputs() {
        oldPasswordEdit.isEnabled = true
        newPasswordEdit.isEnabled = true
        confirmPasswordEdit.isEnabled = true
        saveButton.isEnabled = true
    }

    private fun hideProgress() {
        progressContainer.visibility = View.GONE
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so at most one field shows an
     * error and takes focus. For example, a blank old password and an invalid new one report only
     * the old field. A confirmation that passes the validator but differs from the new password
     * gets the mismatch error on the confirm field.
     */
    private fun validateInputs(oldPassword: String, newPassword: String, confirmPassword: String): Boolean {
        clearErrors()
        if (oldPassword.isBlank()) {
            showOldPasswordInvalid()
            return false
        }
        if (!isPasswordValid(newPassword)) {
            showNewPasswordInvalid()
            return false
        }
        if (!isPasswordValid(confirmPassword)) {
            showConfirmPasswordInvalid()
            return false
        }
        if (newPassword != confirmPassword) {
            showPasswordNotMatching()
            return false
        }
        return true
    }

    /**
     * An HTTP 400 is read as a wrong old password and gets an inline error with no retry. Any
     * other HTTP code, and any error that is neither an HttpError nor a ConnectionError, is
     * reported as a server error with retry. A ConnectionError gets the network message with
     * retry.
     */
    private fun handleError(error: UiState.Error<*>) {
        val e = error.error
        if (e is ConsumerError.HttpError) {
            if (e.code == HttpURLConnection.HTTP_BAD_REQUEST) {
                showIncorrectPasswordError()
            } else {
                showServerError()
            }
        } else if (e is ConsumerError.ConnectionError) {
            showNetworkError()
        } else {
            showServerError()
        }
    }

    /**
     * Moves focus to the old-password field and marks it inline as well as showing the message,
     * which is shown without a retry action.
     */
    private fun showIncorrectPasswordError() {
        changePasswordTracker.logEvent(IncorrectPasswordError)
        oldPasswordEdit.requestFocus()
        oldPasswordLayout.error = resources.getString(R.string.password_change_incorrect_old_password_error)
        showMessage(R.string.password_change_incorrect_old_password_toast, false)
    }

    private fun showNetworkError() {
        changePasswordTracker.logEvent(NetworkError)
        showMessage(R.string.password_change_network_error, true)
    }

    private fun showServerError() {
        changePasswordTracker.logEvent(UnknownError)
        showMessage(R.string.password_change_server_error, true)
    }

    /**
     * Reached only on Success. If fragmentManager is null, nothing is popped, and the form stays
     * on screen with its inputs still disabled.
     */
    private fun handlePasswordUpdated() {
        changePasswordTracker.logEvent(PasswordUpdateSuccess)
        showToast(rootView, R.string.password_change_success)
        fragmentManager?.popBackStack()
    }

    private fun showConfirmPasswordInvalid() {
        confirmPasswordLayout.error = resources.getString(R.string.new_password_invalid)
        confirmPasswordEdit.requestFocus()
    }

    private fun showNewPasswordInvalid() {
        newPasswordLayout.error = resources.getString(R.string.new_password_invalid)
        newPasswordEdit.requestFocus()
    }

    private fun showOldPasswordInvalid() {
        oldPasswordLayout.error = resources.getString(R.string.password_invalid)
        oldPasswordEdit.requestFocus()
    }

    private fun showPasswordNotMatching() {
        confirmPasswordLayout.error = resources.getString(R.string.password_not_matching)
        confirmPasswordEdit.requestFocus()
    }

    private fun showProgress() {
        progressContainer.visibility = View.VISIBLE
    }

    /**
     * Anchors the message on rootContainer and passes this binder, so the injected callback can
     * call onChangePasswordClicked for a retry.
     */
    private fun showMessage(@StringRes message: Int, showRetry: Boolean) {
        showSnackBar(this, rootContainer, message, showRetry)
    }

    private fun isPasswordValid(password: String): Boolean {
        return validator.isPasswordValid(password)
    }

    /**
     * Shared entry point for the save button and the snackbar retry; each call reads the current
     * text of all three fields again.
     */
    @VisibleForTesting
    fun onChangePasswordClicked(view: View?) {
        val oldPassword = oldPasswordEdit.text.toString()
        val newPassword = newPasswordEdit.text.toString()
        val confirmPassword = confirmPasswordEdit.text.toString()
        if (validateInputs(oldPassword, newPassword, confirmPassword)) {
            // A request is made only when validation passes, by assigning
            // changePasswordRequest.value. The constructor takes the new password before the old
            // one.
            changePasswordViewModel.changePasswordRequest.value = ChangePasswordRequest(tenant, newPassword, oldPassword)
        }
    }

    /**
     * Loading shows progress and locks the inputs. Success hides progress and finishes the screen.
     * Error re-enables the inputs, hides progress and reports the failure. Any other UiState
     * subtype changes nothing.
     */
    @VisibleForTesting
    fun updateUIState(uiState: UiState<Unit>) {
        if (uiState is UiState.Loading) {
            showProgress()
            disableInputs()
        } else if (uiState is UiState.Success) {
            hideProgress()
            handlePasswordUpdated()
        } else if (uiState is UiState.Error<*>) {
            enableInputs()
            hideProgress()
            handleError(uiState)
        }
    }
}
