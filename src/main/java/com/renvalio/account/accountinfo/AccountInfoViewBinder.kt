/*
 * Binds an account-details form to AccountInfoViewModel: it renders the get-user and update-user
 * UiState streams, validates input and builds a change-only update request. Loaded consumer data
 * is kept in accountInfo, which is the baseline both for enabling the save button and for deciding
 * which fields go into a request. Both state handlers first hide and disable everything, then
 * reveal only what the current state needs. Update results either close the screen on full
 * success, show per-field errors on partial success, or show a snackbar on failure.
 */
package com.renvalio.account.accountinfo

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.SwitchCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renvalio.account.R
import com.renvalio.account.UiState
import com.renvalio.account.accountinfo.validation.EmailValidator
import com.renvalio.account.accountinfo.validation.NameValidator
import com.renvalio.account.accountinfo.validation.PhoneNumberValidator
import com.renvalio.account.accountinfo.viewmodel.AccountInfoViewModel
import com.renvalio.account.tracking.AccountInfoDisplayed
import com.renvalio.account.tracking.AccountInfoTracker
import com.renvalio.account.tracking.UpdateNetworkError
import com.renvalio.account.tracking.UpdateOtherError
import com.renvalio.account.tracking.UpdatePartialSuccess
import com.renvalio.account.tracking.UpdateSuccess
import com.renvalio.authorization.api.store.AccountStore
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.consumer.api.repository.error.ConsumerError
import com.renvalio.consumer.api.repository.model.Consumer
import com.renvalio.consumer.api.repository.model.ConsumerUpdate
import com.renvalio.consumer.api.repository.model.ConsumerUpdateRequest
import com.renvalio.consumer.api.repository.model.errorForEmail
import com.renvalio.consumer.api.repository.model.errorForName
import com.renvalio.consumer.api.repository.model.errorForNewsletter
import com.renvalio.consumer.api.repository.model.errorForPhoneNumber
import com.renvalio.consumer.api.repository.model.hasErrors
import com.renvalio.consumer.api.repository.model.isChangeForbidden
import com.renvalio.consumer.api.repository.model.isDuplicateError
import com.renvalio.consumer.api.repository.model.isValidationError
import com.renvalio.dialogs.JEStyledDialogFragment

/**
 * The three display lambdas receive everything they act on as arguments, so passing replacements
 * changes how dialogs, toasts and snackbars appear without touching the binding logic; the binder
 * itself is passed to the dialog and snackbar lambdas.
 */
class AccountInfoViewBinder(
    private val rootView: View,
    private val resources: Resources,
    private val accountStore: AccountStore,
    private val emailValidator: EmailValidator,
    private val nameValidator: NameValidator,
    private val phoneNumberValidator: PhoneNumberValidator,
    featureFlagManager: FeatureFlagManager,
    private val fragmentManager: FragmentManager,
    private val viewLifecycleOwner: LifecycleOwner,
    private val accountInfoViewModel: AccountInfoViewModel,
    private val accountInfoTracker: AccountInfoTracker,
    private val showDialog: (AccountInfoViewBinder, FragmentManager, View) -> Unit = defaultShowDialog,
    private val showToast: (View, Int) -> Unit = defaultShowToast,
    private val showSnackbar: (AccountInfoViewBinder, View, Int, Boolean) -> Unit = defaultShowSnackbar
) : JEStyledDialogFragment.ConfirmDialogListener {

    /**
     * Snapshot of the last successfully loaded consumer; it stays null until the first Success,
     * and while null hasChanges returns false, so save stays disabled.
     */
    private var accountInfo: AccountInfo? = null
    private val editTextName = rootView.findViewById<EditText>(R.id.edittext_name)
    private val editTextEmail = rootView.findViewById<EditText>(R.id.edittext_email)
    private val editTextPhone = rootView.findViewById<EditText>(R.id.edittext_phone)
    private val switchOffers = rootView.findViewById<SwitchCompat>(R.id.switch_offers)
    private val buttonSave = rootView.findViewById<Button>(R.id.button_save)
    private val buttonRetry = rootView.findViewById<Button>(R.id.error_pane_button_retry)
    private val containerForm = rootView.findViewById<ViewGroup>(R.id.container_form)
    private val containerProgressRead = rootView.findViewById<View>(R.id.container_progress_read)
    private val containerErrorNetwork = rootView.findViewById<ViewGroup>(R.id.container_error_network)
    private val coordinatorLayout = rootView.findViewById<CoordinatorLayout>(R.id.container_root)

    /**
     * Wiring happens in the constructor, so the binder starts observing and logs
     * AccountInfoDisplayed as soon as it is created.
     */
    init {

        buttonSave.setOnClickListener { updateUserDetails(it) }
        buttonRetry.setOnClickListener { retryGetUser() }

        // Each of the three watchers recomputes the save button after every edit; only
        // afterTextChanged does work.
        editTextName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSaveButtonState()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        editTextEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSaveButtonState()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        editTextPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSaveButtonState()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        if (featureFlagManager.isFlagEnabled(Flag.NOTIFICATION_PREFERENCES)) {
            // don't show the newsletter switch when notification preferences are enabled
            switchOffers.visibility = View.GONE
        } else {
            // show the newsletter switch if the feature flag for Notification Preferences is disabled
            switchOffers.visibility = View.VISIBLE
            // The listener is attached only when the switch is visible, but its checked state is
            // still read by hasChanges and buildUpdateRequest either way.
            switchOffers.setOnCheckedChangeListener { _, _ -> updateSaveButtonState() }
        }

        accountInfoViewModel.getUser.observe(viewLifecycleOwner, Observer {
            updateViewStateOnGetUser(it)
        })

        accountInfoViewModel.updateUser.observe(viewLifecycleOwner, Observer {
            updateViewStateOnUpdateUser(it)
        })

        accountInfoTracker.logEvent(AccountInfoDisplayed)
    }

    /**
     * Confirming the dialog dismisses it and pops the back stack, leaving this screen.
     */
    override fun onDialogPositiveButtonPressed(
        dialog: JEStyledDialogFragment?,
        requestCode: Int,
        result: Bundle?
    ) {
        dialog?.dismiss()
        fragmentManager?.popBackStack()
    }

    override fun onDialogNegativeButtonPressed(
        dialog: JEStyledDialogFragment?,
        requestCode: Int,
        result: Bundle?
    ) {
        //no-op
    }

    /**
     * Same path as pressing save: input is validated again before a new request is posted.
     */
    fun retryUpdateUser(view: View) {
        updateUserDetails(view)
    }

    @VisibleForTesting
    fun updateUserDetails(view: View) {
        if (isValidForUpdate(editTextName.text.toString(), editTextEmail.text.toString(), editTextPhone.text.toString())) {
            accountInfoViewModel.updateUserRequest.value = buildUpdateRequest(
                editTextName.text.toString(),
                editTextEmail.text.toString(),
                editTextPhone.text.toString(),
                switchOffers.isChecked
            )
        }
    }

    @VisibleForTesting
    fun updateViewStateOnGetUser(uiState: UiState<Consumer>) {
        // Resetting all panes and disabling fields first means each state only has to turn on its
        // own views; for example, Default leaves everything hidden and disabled.
        hideForm()
        hideProgress()
        hideNetworkErrorContainer()
        disableFields()
        when (uiState) {
            is UiState.Loading -> showProgress()
            UiState.Default -> Unit
            is UiState.Error<*> -> showGetUserError(uiState)
            is UiState.Success -> {
                // populateFields must run before enableFields and the final save-button check so
                // the check compares against the freshly loaded values and ends disabled.
                populateFields(uiState.data)
                showForm()
                enableFields()
            }
        }
        updateSaveButtonState()
    }

    @VisibleForTesting
    fun updateViewStateOnUpdateUser(uiState: UiState<ConsumerUpdate>) {
        hideForm()
        hideProgress()
        hideNetworkErrorContainer()
        disableFields()
        when (uiState) {
            is UiState.Loading -> showProgress()
            UiState.Default -> Unit
            is UiState.Error<*> -> showUpdateUserError(uiState)
            is UiState.Success -> {
                // A Success can still carry per-field errors, which are treated as a partial
                // success rather than a completed update.
                if (uiState.data.hasErrors()) handleUpdateErrors(uiState.data)
                else onUpdateSuccess()
            }
        }
        updateSaveButtonState()
    }

    private fun showNameNotUpdatedError() {
        editTextName.error = resources.getString(R.string.account_name_not_updated)
        editTextName.requestFocus()
    }

    private fun showInvalidNameError() {
        editTextName.error = resources.getString(R.string.account_invalid_name)
        editTextName.requestFocus()
    }

    private fun showNewsletterNotUpdatedError() {
        switchOffers.error = resources.getString(R.string.account_newsletter_not_updated)
        switchOffers.requestFocus()
    }

    private fun showPhoneChangeNotAllowedError() {
        editTextPhone.error = resources.getString(R.string.account_phone_number_change_not_allowed)
        editTextPhone.requestFocus()
    }

    private fun showPhoneAlreadyTakenError() {
        editTextPhone.error = resources.getString(R.string.account_phone_number_already_taken)
        editTextPhone.requestFocus()
    }

    private fun showPhoneNotUpdatedError() {
        editTextPhone.error = resources.getString(R.string.account_phone_number_not_updated)
        editTextPhone.requestFocus()
    }

    private fun showInvalidPhoneError() {
        editTextPhone.error = resources.getString(R.string.account_invalid_phone_number)
        editTextPhone.requestFocus()
    }

    private fun showForm() {
        containerForm.visibility = View.VISIBLE
    }

    private fun showNetworkErrorContainer() {
        containerErrorNetwork.visibility = View.VISIBLE
    }

    private fun showProgress() {
        containerProgressRead.visibility = View.VISIBLE
    }

    private fun showSnackbarMessage(stringId: Int, withAction: Boolean) {
        showSnackbar(this, coordinatorLayout, stringId, withAction)
    }

    /**
     * Save is enabled only when some field differs from the loaded snapshot.
     */
    private fun updateSaveButtonState() {
        if (hasChanges()) {
            enableSaveButton()
        } else {
            disableSaveButton()
        }
    }

    private fun showGetUserError(error: UiState.Error<*>) {
        if (error.error is ConsumerError.ConnectionError) showNetworkErrorContainer() else showErrorDialog()
    }

    private fun showUpdateUserError(error: UiState.Error<*>) {

        // The form is re-shown and re-enabled after the snackbar so the user can edit and retry;
        // connection errors and all other errors get different messages and tracking events.
        if (error.error is ConsumerError.ConnectionError) onUpdateNetworkError() else onUpdateOtherError()
        enableFields()
        showForm()
    }

    private fun disableFields() {
        editTextName.isEnabled = false
        editTextEmail.isEnabled = false
        editTextPhone.isEnabled = false
        switchOffers.isEnabled = false
    }

    private fun disableSaveButton() {
        buttonSave.isEnabled = false
    }

    private fun enableFields() {
        editTextName.isEnabled = true
        editTextEmail.isEnabled = true
        editTextPhone.isEnabled = true
        switchOffers.isEnabled = true
    }

    private fun enableSaveButton() {
        buttonSave.isEnabled = true
    }

    /**
     * True if any of the four current inputs differs from the receiver; for example, loaded name
     * "Ann" with typed "Anna" gives true even if everything else matches.
     */
    private fun AccountInfo.hasChangesComparedTo(): Boolean {
        return !(editTextName.text.toString() == name
                && editTextEmail.text.toString() == email
                && editTextPhone.text.toString() == phoneNumber
                && switchOffers.isChecked == wantsNewsletter)
    }

    private fun hasChanges(): Boolean {
        return accountInfo?.hasChangesComparedTo() ?: false
    }

    private fun hideForm() {
        containerForm.visibility = View.GONE
    }

    private fun hideNetworkErrorContainer() {
        containerErrorNetwork.visibility = View.GONE
    }

    private fun hidePhoneNumber() {
        editTextPhone.visibility = View.GONE
    }

    private fun hideProgress() {
        containerProgressRead.visibility = View.GONE
    }

    private fun isEmailInvalid(email: String): Boolean {
        return !emailValidator.isEmailValid(email)
    }

    private fun isNameInvalid(name: String): Boolean {
        return !nameValidator.isValidName(name)
    }

    private fun isPhoneNumberInvalid(phoneNumber: String): Boolean {
        return !phoneNumberValidator.isPhoneNumberValid(phoneNumber)
    }

    /**
     * Checks run in order name, email, phone and stop at the first failure, so at most one field
     * error is shown per attempt; the phone is checked even when its field is hidden.
     */
    private fun isValidForUpdate(name: String, email: String, phone: String): Boolean {
        return when {
            isNameInvalid(name) -> {
                showInvalidNameError()
                false
            }
            isEmailInvalid(email) -> {
                showInvalidEmailError()
                false
            }
            isPhoneNumberInvalid(phone) -> {
                showInvalidPhoneError()
                false
            }
            else -> true
        }
    }

    private fun showErrorDialog() {
        showDialog(this, fragmentManager, rootView)
    }

    /**
     * setText fires the text watchers before accountInfo is assigned, so during the first load
     * they see a null snapshot and leave save disabled.
     */
    private fun populateFields(consumer: Consumer) {
        editTextName.setText(consumer.name)
        editTextEmail.setText(consumer.emailAddress)
        editTextPhone.setText(consumer.phoneNumber)
        switchOffers.isChecked = consumer.wantsNewsletter
        accountInfo = AccountInfo(consumer.name, consumer.emailAddress, consumer.phoneNumber, consumer.wantsNewsletter)
        // The phone field is filled in and compared even when hidden, so its value still takes
        // part in hasChanges and the request.
        if (!consumer.canChangePhoneNumber) hidePhoneNumber()
    }

    private fun onUpdateNetworkError() {
        accountInfoTracker.logEvent(UpdateNetworkError)
        showSnackbarMessage(R.string.account_update_account_network_error, true)
    }

    private fun showPartialSuccess() {
        enableFields()
        showForm()
        showSnackbarMessage(R.string.account_update_account_partial_success, false)
    }

    /**
     * Each field is handled on its own: fields with an error get a message, and name and email
     * without an error are written to the account store; phone and newsletter are never written
     * there. Because every error handler calls requestFocus, focus ends on the last field that
     * failed, in the order name, email, phone, switch. accountInfo is not refreshed, so the save
     * button keeps comparing against the originally loaded values.
     */
    private fun handleUpdateErrors(update: ConsumerUpdate) {
        accountInfoTracker.logEvent(UpdatePartialSuccess)

        var nameError = update.errorForName
        var emailError = update.errorForEmail
        var phoneError = update.errorForPhoneNumber
        var newsletterError = update.errorForNewsletter

        if (nameError != null) {
            // Validation errors reuse the same messages as local validation; any other name error
            // falls back to the generic not-updated text.
            if (nameError.isValidationError()) {
                showInvalidNameError()
            } else {
                showNameNotUpdatedError()
            }
        } else {
            accountStore.updateUserName(editTextName.text.toString())
        }

        if (emailError != null) {
            if (emailError.isValidationError()) {
                showInvalidEmailError()
            } else if (emailError.isDuplicateError()) {
                showEmailAlreadyTakenError()
            } else {
                showEmailNotUpdatedError()
            }
        } else {
            accountStore.updateUserEmail(editTextEmail.text.toString())
        }

        // Phone errors are checked in the order validation, duplicate, change forbidden, then
        // generic, so an error matching several kinds shows the first.
        if (phoneError != null) {
            if (phoneError.isValidationError()) {
                showInvalidPhoneError()
            } else if (phoneError.isDuplicateError()) {
                showPhoneAlreadyTakenError()
            } else if (phoneError.isChangeForbidden()) {
                showPhoneChangeNotAllowedError()
            } else {
                showPhoneNotUpdatedError()
            }
        }

        if (newsletterError != null) {
            showNewsletterNotUpdatedError()
        }

        showPartialSuccess()
    }

    private fun onUpdateOtherError() {
        accountInfoTracker.logEvent(UpdateOtherError)
        showSnackbarMessage(R.string.account_update_account_server_error, true)
    }

    /**
     * Only name and email are pushed to the account store before the toast is shown and the screen
     * is popped.
     */
    private fun onUpdateSuccess() {
        accountInfoTracker.logEvent(UpdateSuccess)
        accountStore.updateUserName(editTextName.text.toString())
        accountStore.updateUserEmail(editTextEmail.text.toString())
        showToast(rootView, R.string.account_update_account_success)
        fragmentManager?.popBackStack()
    }

    /**
     * A field is null when it equals the loaded value, so only changed fields are sent; for
     * example, loaded name "Ann" and typed "Ann" gives a null name, while "Anna" gives "Anna".
     * With no snapshot, every string field and the newsletter flag are included.
     */
    private fun buildUpdateRequest(name: String, email: String, phoneNumber: String, wantsNewsletter: Boolean): ConsumerUpdateRequest {
        return ConsumerUpdateRequest(
            name.takeIf { it != accountInfo?.name },
            email.takeIf { it != accountInfo?.email },
            phoneNumber.takeIf { it != accountInfo?.phoneNumber },
            wantsNewsletter.takeIf { accountInfo == null || it != accountInfo?.wantsNewsletter })
    }

    private fun retryGetUser() {
        // The view model's getUser is replaced with a fresh source and observed again; the
        // observer added in init stays on the previous LiveData object.
        accountInfoViewModel.getUser = accountInfoViewModel.getUserFromEndpoint()
        accountInfoViewModel.getUser.observe(viewLifecycleOwner, Observer {
            updateViewStateOnGetUser(it)
        })
    }

    /**
     * The email error helpers, like the others, set the field's error text and then request focus
     * on that field.
     */
    private fun showEmailAlreadyTakenError() {
        editTextEmail.error = resources.getString(R.string.account_email_already_taken)
        editTextEmail.requestFocus()
    }

    private fun showEmailNotUpdatedError() {
        editTextEmail.error = resources.getString(R.string.account_email_not_updated)
        editTextEmail.requestFocus()
    }

    private fun showInvalidEmailError() {
        editTextEmail.error = resources.getString(R.string.account_invalid_email)
        editTextEmail.requestFocus()
    }
}
