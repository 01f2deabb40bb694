/*
 * Drives a checkout customer-details form: it shows the customer's contact, address, table, note,
 * fulfilment-time and payment fields, checks them, and turns taps and field edits into view-model
 * events and tracking calls. onAttach injects the dependencies and registers the login and
 * ID-verification launchers. onViewCreated then connects the result delegates to the view model,
 * builds the binders, sends ScreenInitialised and starts three flow collectors. Customer-details
 * states are passed to CustomerDetailsBinder, which calls back into this fragment's
 * CustomerDetailsView setters; those setters wire the fields, and setupValidators registers the
 * FormValidator rules. Payment buttons go through validateFields before any payment event is sent.
 * All view access depends on the binding, which exists only between onCreateView and
 * onDestroyView.
 */
package com.renvalio.checkout.customerdetails.view.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import androidx.core.text.HtmlCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renvalio.checkout.ageverification.IdVerificationError
import com.renvalio.checkout.customerdetails.model.DisplayFulfilmentTime
import com.renvalio.checkout.customerdetails.view.activities.CustomerDetailsActivity
import com.renvalio.checkout.customerdetails.view.errors.DisplayErrorDialogBuilder
import com.renvalio.checkout.customerdetails.view.events.CashCardSelected
import com.renvalio.checkout.customerdetails.view.events.CustomerDetailsErrorReceived
import com.renvalio.checkout.customerdetails.view.events.GooglePaySelected
import com.renvalio.checkout.customerdetails.view.events.IdVerificationResult
import com.renvalio.checkout.customerdetails.view.events.LoyaltyOptInChanged
import com.renvalio.checkout.customerdetails.view.events.PayPalSelected
import com.renvalio.checkout.customerdetails.view.events.PaymentErrorCleared
import com.renvalio.checkout.customerdetails.view.events.PaymentReset
import com.renvalio.checkout.customerdetails.view.events.ScheduleOrderSelected
import com.renvalio.checkout.customerdetails.view.events.ScreenClosed
import com.renvalio.checkout.customerdetails.view.events.ScreenInitialised
import javax.inject.Inject
import kotlinx.coroutines.launch
import checkout.R
import databinding.CustomerDetailsBinding
import databinding.CustomerDetailsContentBinding
import binder.CustomerDetailsBinder
import binder.CustomerDetailsView
import binder.FooterBinder
import dialog.DialogResultListener
import app.theme.AlertDialog
import composeui.showComposeDialog
import feedback.showStyled
import factory.injectedViewModels
import mapper.DisplayCustomerDetailsMapper
import checkout.customerdetails.viewmodel.CustomerDetailsViewModel
import viewmodel.CustomerDetailsViewModelFactory
import checkout.errors.CheckoutErrorPresenter
import logging.CheckoutLogger
import tracking.BasketController
import features.CheckoutFeatures
import locale.CountryCode
import navigation.Navigator
import launcher.ActivityLauncher
import launcher.registerActivityLauncher
import delegate.AddressBookActivityResultDelegate
import delegate.GooglePayActivityResultDelegate
import delegate.GooglePayResultListener
import delegate.LoginActivityResultDelegate
import uistate.CheckoutUiState
import uistate.ScrollField
import validation.FormValidator
import validation.Validator
import validation.disableError
import validation.enableError
import validation.isNotBlank
import validation.isNotLongerThan
import validation.isNotShorterThan
import validation.isPhone
import fulfilment.FulfilmentType
import payment.PaymentOption
import payment.PaymentProvider
import ui.MarkSpan
import ui.visibleIf

class CustomerDetailsFragment : Fragment(R.layout.fragment_customer_details), DialogResultListener, CustomerDetailsView {

    /**
     * Backing field for the view binding. onCreateView sets it and onDestroyView clears it, so the
     * fragment holds no views after its view is destroyed.
     */
    private var _binding: CustomerDetailsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView. The view
     * callbacks and the lifecycle-bound collectors depend on running inside that window.
     */
    private val binding: CustomerDetailsBinding
        get() = _binding!!

    /**
     * Passed to the navigator. Its result callback reports only a RESULT_OK login to the view
     * model.
     */
    private lateinit var loginLauncher: ActivityLauncher

    /**
     * Passed to the navigator. Its result callback in onAttach reads the verified flag and an
     * optional error from the returned extras.
     */
    private lateinit var idVerificationLauncher: ActivityLauncher

    @Inject
    lateinit var customerDetailsViewModelFactory: CustomerDetailsViewModelFactory

    /**
     * Created lazily through the injected factory, so it must not be read before injectFragment
     * has run in onAttach.
     */
    private val viewModel: CustomerDetailsViewModel by injectedViewModels { customerDetailsViewModelFactory }

    @Inject
    lateinit var loginActivityResultDelegate: LoginActivityResultDelegate

    @Inject
    lateinit var googlePayActivityResultDelegate: GooglePayActivityResultDelegate

    @Inject
    lateinit var addressBookActivityResultDelegate: AddressBookActivityResultDelegate

    @Inject
    lateinit var displayCustomerDetailsMapper: DisplayCustomerDetailsMapper

    @Inject
    lateinit var checkoutEventTracker: BasketController

    @Inject
    lateinit var checkoutLogger: CheckoutLogger

    @Inject
    lateinit var checkoutFeatures: CheckoutFeatures

    @Inject
    lateinit var stringProvider: CountryCode

    @Inject
    lateinit var displayErrorHandler: CheckoutErrorPresenter

    @Inject
    lateinit var navigator: Navigator

    /**
     * Content sub-binding used by nearly every setter. It is reassigned each time onCreateView
     * runs.
     */
    private lateinit var rootView: CustomerDetailsContentBinding

    /**
     * Created in initialiseViews. It turns view-model details into calls on this fragment through
     * the CustomerDetailsView interface.
     */
    private lateinit var customerDetailsBinder: CustomerDetailsBinder

    /**
     * Nullable so onDestroyView can release it. The location collector uses a safe call, so
     * nothing is bound while it is null.
     */
    private var footerBinder: FooterBinder? = null

    /**
     * Collects every rule registered through forField in addFieldValidators and setupValidators.
     * validate() in validateFields runs them.
     */
    private val validator = FormValidator()

    /**
     * Built in initialiseViews with the parent fragment manager and this fragment as the
     * DialogResultListener. Dialog results therefore come back to the onDialog* callbacks below.
     */
    private lateinit var displayErrorDialogBuilder: DisplayErrorDialogBuilder

    /**
     * Injection runs first, so the view-model factory is set before either launcher callback can
     * read viewModel.
     */
    override fun onAttach(context: Context) {
        injectFragment(context)
        super.onAttach(context)
        // A cancelled or failed login is ignored; only RESULT_OK calls onLoginCompleted.
        loginLauncher = registerActivityLauncher {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.onLoginCompleted()
            }
        }
        idVerificationLauncher = registerActivityLauncher {
            if (it.resultCode == Activity.RESULT_OK) {
                // On API 33 (TIRAMISU) and above the typed getParcelable overload is used. Older
                // versions use the untyped call with a safe cast, so an extra of the wrong type
                // becomes null.
                val idVerificationError = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.data?.extras?.getParcelable("com.renvalio.app.IntentCreator.EXTRA_ID_VERIFIED_ERROR",
                        IdVerificationError::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.data?.extras?.getParcelable("com.renvalio.app.IntentCreator.EXTRA_ID_VERIFIED_ERROR") as? IdVerificationError
                }
                // If the data, the extras or the key is missing, the result is false.
                val idVerified = it.data?.extras?.getBoolean("com.renvalio.app.IntentCreator.EXTRA_ID_VERIFIED", false) ?: false
                // The result event is always sent. A non-null error also opens the compose error
                // dialog afterwards.
                viewModel.onEvent(IdVerificationResult(idVerified))
                if (idVerificationError != null) showIdVerificationError(idVerificationError)
            }
        }
    }

    /**
     * Inflates without attaching to the container, as a fragment must, and caches the content
     * binding that the setters use.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CustomerDetailsBinding.inflate(inflater, container, false)
        rootView = binding.customerDetailsContentView
        return binding.root
    }

    /**
     * initialiseViews must run before the collectors: observeCustomerDetailsState uses the
     * lateinit customerDetailsBinder and displayErrorDialogBuilder, and would throw if they were
     * not yet set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialiseViews()
        observeUiState()
        observeNavigationState()
        observeLocationVerificationState()
    }

    /**
     * Replaces the view model on the injected delegates with empty listeners, so results that
     * arrive while there is no view do not reach it. The footer binder and the binding are
     * released after super.
     */
    override fun onDestroyView() {
        googlePayActivityResultDelegate.setListener(GooglePayResultListener.empty())
        loginActivityResultDelegate.setListener(LoginActivityResultDelegate.Listener.empty())
        addressBookActivityResultDelegate.setListener(AddressBookActivityResultDelegate.Listener.empty())
        super.onDestroyView()
        footerBinder = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Forwards legacy activity results by request code: 101 to the login delegate, 201 to the
     * address-book delegate and 2213 to the GOOGLE_PAY delegate. Each delegate reports to the view
     * model set as its listener in initialiseViews. Any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            101 -> loginActivityResultDelegate.onActivityResult(requestCode, resultCode, data)
            201 -> addressBookActivityResultDelegate.onActivityResult(requestCode, resultCode, data)
            2213 -> googlePayActivityResultDelegate.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The host must be a CustomerDetailsActivity; any other host makes the cast throw
     * ClassCastException.
     */
    private fun injectFragment(context: Context) {
        (context as CustomerDetailsActivity).component.inject(this)
    }

    /**
     * The home (up) item finishes the whole activity and returns true to consume the event. Any
     * other item goes to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> requireActivity().finish()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    /**
     * Reads the length limits from integer resources. The first name is required and capped; the
     * last name is only capped, so it may be empty. The phone has four rules, added in this order:
     * required, format, maximum length, minimum length.
     */
    private fun addFieldValidators() {
        val firstNameMaxCharLength = resources.getInteger(R.integer.customer_details_form_max_first_name_length)
        val lastNameMaxCharLength = resources.getInteger(R.integer.customer_details_form_max_last_name_length)
        val phoneMaxCharLength = resources.getInteger(R.integer.customer_details_form_max_phone_length)
        val phoneMinCharLength = resources.getInteger(R.integer.customer_details_form_min_phone_length)
        validator.forField(rootView.firstName.editText)
            .addRule(createRequiredFieldRule(
                rootView.firstName.textInputLayout,
                getString(R.string.customer_details_form_validation_mandatory_first_name)))
            .addRule(createMaxLengthRule(
                rootView.firstName.editText,
                rootView.firstName.textInputLayout,
                getString(R.string.customer_details_form_label_error_first_name_too_long, firstNameMaxCharLength),
                firstNameMaxCharLength))

        validator.forField(rootView.lastName.editText)
            .addRule(
                createMaxLengthRule(rootView.lastName.editText,
                    rootView.lastName.textInputLayout,
                    getString(R.string.customer_details_form_label_error_last_name_too_long, lastNameMaxCharLength),
                    lastNameMaxCharLength))

        validator.forField(rootView.phone.editText)
            .addRule(createRequiredFieldRule(
                rootView.phone.textInputLayout,
                getString(R.string.customer_details_form_validation_mandatory_phone_number)))
            .addRule(createPhoneFormatRule(
                rootView.phone.textInputLayout
            ))
            .addRule(createMaxLengthRule(
                rootView.phone.editText,
                rootView.phone.textInputLayout,
                getString(R.string.customer_details_form_label_error_phone_too_long, phoneMaxCharLength),
                phoneMaxCharLength))
            .addRule(createMinLengthRule(
                rootView.phone.textInputLayout,
                getString(R.string.customer_details_form_label_error_phone_too_short, phoneMinCharLength),
                phoneMinCharLength))
    }

    /**
     * Always adds the name and phone rules. The general note takes precedence: courier and kitchen
     * note rules are added only when showNote is false. Address rules apply only to DELIVERY and
     * table rules only to DINE_IN. Example: DELIVERY with showNote false and showCourierNote true
     * checks first name, last name, phone, courier note and address.
     */
    override fun setupValidators(
        serviceType: FulfilmentType,
        showCourierNote: Boolean,
        showKitchenNote: Boolean,
        showNote: Boolean
    ) {
        addFieldValidators()
        val maxTableCharLength = resources.getInteger(R.integer.customer_details_form_max_table_length)
        if (showNote) {
            validator.forField(rootView.note.editText)
                .addRule(createNoteLengthRule(rootView.note.textInputLayout))
        } else {
            if (showCourierNote) {
                validator.forField(rootView.courierNote.textInputEditText)
                    .addRule(createNoteLengthRule(rootView.courierNote.textInputLayout))
            }
            if (showKitchenNote) {
                validator.forField(rootView.kitchenNote.textInputEditText)
                    .addRule(createNoteLengthRule(rootView.kitchenNote.textInputLayout))
            }
        }
        if (serviceType == FulfilmentType.DELIVERY) {
            validator.forField(rootView.address.editText)
                .addRule(createAddressRule(rootView.address.textInputLayout))
        }
        if (serviceType == FulfilmentType.DINE_IN) {
            validator.forField(rootView.table.editText)
                .addRule(createRequiredFieldRule(
                    rootView.table.textInputLayout,
                    getString(R.string.customer_details_form_validation_mandatory_table_number)))
                .addRule(createMaxLengthRule(
                    rootView.table.editText,
                    rootView.table.textInputLayout,
                    getString(R.string.customer_details_form_label_error_table_too_long,
                        maxTableCharLength),
                    maxTableCharLength))
        }
    }

    /**
     * The footer binder's callback resets the payment through the PaymentReset event.
     */
    private fun createFooterBinder() = FooterBinder(binding) {
        viewModel.onEvent(PaymentReset)
    }

    /**
     * The five lambdas are positional: screen closed, payment error cleared, then the three
     * payment buttons. Each button goes through handlePaymentOption, so the form is validated
     * before any payment event is sent.
     */
    private fun createCustomerDetailsBinder() =
        CustomerDetailsBinder(
            this,
            binding,
            checkoutEventTracker,
            displayCustomerDetailsMapper,
            displayErrorHandler,
            checkoutLogger,
            viewModel,
            {
                viewModel.onEvent(ScreenClosed)
            },
            {
                viewModel.onEvent(PaymentErrorCleared())
            },
            {
                handlePaymentOption(PaymentProvider.PAY_PAL)
            },
            {
                handlePaymentOption(PaymentProvider.GOOGLE_PAY)
            },
            {
                handlePaymentOption(PaymentProvider.CASH_CARD)
            })

    /**
     * The delegates get the view model as their listener before any result can be forwarded.
     * setHasOptionsMenu lets onOptionsItemSelected receive the home item. ScreenInitialised is
     * sent last, after both binders exist.
     */
    private fun initialiseViews() {
        loginActivityResultDelegate.setListener(viewModel)
        googlePayActivityResultDelegate.setListener(viewModel)
        addressBookActivityResultDelegate.setListener(viewModel)
        val parentFragmentManager = parentFragmentManager
        displayErrorDialogBuilder = DisplayErrorDialogBuilder(parentFragmentManager, this)
        customerDetailsBinder = createCustomerDetailsBinder()
        footerBinder = createFooterBinder()
        setHasOptionsMenu(true)
        viewModel.onEvent(ScreenInitialised)
    }

    /**
     * The collection is cancelled when the view drops below STARTED and restarts from scratch when
     * it is started again.
     */
    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeCustomerDetailsState()
            }
        }
    }

    /**
     * Collects while the view is at least CREATED, so navigation events are still handled while
     * the view is stopped but not yet destroyed.
     */
    private fun observeNavigationState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.navigationState().collect { navigation ->
                    navigator.navigate(navigation, loginLauncher, idVerificationLauncher)
                }
            }
        }
    }

    /**
     * Footer updates follow the STARTED window. The safe call skips binding once footerBinder has
     * been cleared.
     */
    private fun observeLocationVerificationState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.locationVerificationState().collect { state ->
                    footerBinder?.bind(state)
                }
            }
        }
    }

    /**
     * A pending Refreshed state wins over the current one; otherwise current is used. Example:
     * pending Refreshed with current Loaded takes the Refreshed branch, which rebinds details
     * without switching the container.
     */
    private suspend fun observeCustomerDetailsState() {
        viewModel.customerDetailsState().collect { uiModelWrapper ->
            val uiModel = uiModelWrapper.pending.takeIf { it is CheckoutUiState.Refreshed } ?: uiModelWrapper.current
            "STATE: $uiModel"
            // Loading shows the progress view. Loaded binds and then shows the content. Refreshed
            // and Restored rebind without changing the active view, and Updated applies a partial
            // update. Error states are either sent back as events or shown through the presenter.
            // Unknown states do nothing.
            when (uiModel) {
                is CheckoutUiState.Loading -> {
                    binding.customerDetailsFormContainer.setActiveView(R.id.customer_details_form_container_progress)
                }

                is CheckoutUiState.Loaded -> {
                    customerDetailsBinder.bind(uiModel.details)
                    binding.customerDetailsFormContainer.setActiveView(R.id.customer_details_form_container_content)
                }

                is CheckoutUiState.Refreshed -> {
                    customerDetailsBinder.bind(uiModel.details)
                }

                is CheckoutUiState.Updated -> {
                    customerDetailsBinder.update(uiModel.details)
                }

                is CheckoutUiState.ErrorReceived -> {
                    // The error is sent back to the view model as an event before the content view
                    // is shown again.
                    viewModel.onEvent(CustomerDetailsErrorReceived(uiModel.error))
                    binding.customerDetailsFormContainer.setActiveView(R.id.customer_details_form_container_content)
                }

                is CheckoutUiState.Idle -> {
                    binding.customerDetailsFormContainer.setActiveView(R.id.customer_details_form_container_content)
                }

                is CheckoutUiState.DisplayError -> {
                    displayErrorHandler.showError(
                        displayErrorDialogBuilder,
                        uiModel.error
                    )
                }

                is CheckoutUiState.Ready -> {
                    binding.customerDetailsFormContainer.setActiveView(R.id.customer_details_form_container_content)
                }

                is CheckoutUiState.PaymentError -> {
                    displayErrorHandler.showPaymentError(
                        viewModel,
                        displayErrorDialogBuilder,
                        binding,
                        uiModel.errorViewInformation,
                        uiModel.onPaymentMethodChanged,
                        uiModel.stringProvider,
                        uiModel.isRetry)
                }

                is CheckoutUiState.Restored -> {
                    customerDetailsBinder.bind(uiModel.details)
                }

                else -> Unit
            }
        }
    }

    /**
     * Nothing happens while any field rule fails. PAY_PAL and PAY_PAL_BRAINTREE both send
     * PayPalSelected. GOOGLE_PAY passes the host activity, which is nullable while the fragment is
     * detached.
     */
    private fun handlePaymentOption(paymentOption: PaymentProvider) {
        if (validateFields()) {
            viewModel.onEvent(
                when (paymentOption) {
                    PaymentProvider.PAY_PAL,
                    PaymentProvider.PAY_PAL_BRAINTREE -> PayPalSelected

                    PaymentProvider.GOOGLE_PAY -> GooglePaySelected(activity)

                    PaymentProvider.CASH_CARD -> CashCardSelected
                })
        }
    }

    // Runs all field rules; on failure reports which fields currently show an error.
    private fun validateFields(): Boolean {
        val isValid = validator.validate()
        if (!isValid) {
            // Only first name, last name, phone and address are checked here, by whether their
            // layout has an error enabled. Those flags were set by the rule callbacks during
            // validate(). Note and table errors add no entry.
            val invalidFields = HashSet<String>()
            if (rootView.firstName.textInputLayout.isErrorEnabled) {
                invalidFields.add(ScrollField.FIRST_NAME.fieldName)
            }
            if (rootView.lastName.textInputLayout.isErrorEnabled) {
                invalidFields.add(ScrollField.LAST_NAME.fieldName)
            }
            if (rootView.phone.textInputLayout.isErrorEnabled) {
                invalidFields.add(ScrollField.PHONE.fieldName)
            }
            if (rootView.address.textInputLayout.isErrorEnabled) {
                invalidFields.add(ScrollField.ADDRESS.fieldName)
            }
            checkoutEventTracker.trackInvalidFields(invalidFields)
        }
        return isValid
    }

    /**
     * The invalid callback shows errorText on the layout and the valid callback removes it. The
     * text is supplied lazily through the enableError lambda.
     */
    private fun createRequiredFieldRule(errorView: TextInputLayout, errorText: String) =
        isNotBlank(
            onInvalidInput = {
                enableError(errorView) { errorText }
            }, onValidInput = {
                disableError(errorView)
            })

    /**
     * The limit is read from resources each time a rule is built. When the rule fails, the
     * receiver edit text gets its overflow marked as well as the error message.
     */
    private fun createNoteLengthRule(errorView: TextInputLayout): Validator.Rule<TextInputEditText> {
        val maxAllowedNoteCharLength = resources.getInteger(R.integer.customer_details_form_max_note_length)
        return isNotLongerThan(
            maxAllowedNoteCharLength, onInvalidInput = {
                val error = getString(
                    R.string.customer_details_form_label_error_note_too_long,
                    maxAllowedNoteCharLength)
                enableError(errorView) { error }
                markTextSpan(this, maxAllowedNoteCharLength)
            },
            onValidInput = { disableError(errorView) })
    }

    /**
     * The error string is resolved only when the format check fails.
     */
    private fun createPhoneFormatRule(errorView: TextInputLayout) =
        isPhone({
            enableError(errorView) {
                getString(R.string.customer_details_form_label_error_wrong_phone)
            }
        }, {
            disableError(errorView)
        })

    /**
     * Marks the overflowing characters before showing the error. Example: a limit of 20 and 25
     * typed characters marks indices 20 to 25.
     */
    private fun createMaxLengthRule(
        textInputEditText: TextInputEditText,
        textInputLayout: TextInputLayout,
        errorText: String,
        maxCharLength: Int
    ) =
        isNotLongerThan(
            maxCharLength, onInvalidInput = {
                markTextSpan(textInputEditText, maxCharLength)
                enableError(textInputLayout) { errorText }
            }, onValidInput = {
                disableError(textInputLayout)
            })

    /**
     * Unlike the maximum-length rule, this rule marks no text.
     */
    private fun createMinLengthRule(textInputLayout: TextInputLayout, errorText: String, minCharLength: Int) =
        isNotShorterThan(
            minCharLength, onInvalidInput = {
                enableError(textInputLayout) { errorText }
            }, onValidInput = {
                disableError(textInputLayout)
            })

    /**
     * Blank address text shows the add-delivery-address error on the address layout.
     */
    private fun createAddressRule(errorView: TextInputLayout) =
        isNotBlank(
            onInvalidInput = {
                enableError(errorView) {
                    getString(R.string.error_handler_add_delivery_address)
                }
            }, onValidInput = {
                disableError(errorView)
            })

    /**
     * The Editable returned by the edit text is a Spannable, so the cast holds. The span runs from
     * the limit to the end, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of
     * it. Callers call this only when the length exceeds the limit; if the start passed the end,
     * setSpan would throw. The cursor is then moved to the end.
     */
    private fun markTextSpan(textInputEditText: TextInputEditText, maxCharLength: Int) {
        val text = textInputEditText.text as Spannable
        val content = text.toString()
        text.setSpan(MarkSpan(), maxCharLength, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textInputEditText.setSelection(content.length)
    }

    /**
     * The end icon (the clear button) starts hidden and is shown only while the field has focus
     * and is not empty. Focus tracking compares the layout against each known field; the table and
     * any other layout send no focus event. Every text change reports the given field as changed.
     */
    private fun TextInputEditText.attachFocusListener(
        textInputLayout: TextInputLayout,
        field: ScrollField
    ) {
        textInputLayout.isEndIconVisible = false
        setOnFocusChangeListener { _, hasFocus ->
            textInputLayout.isEndIconVisible = hasFocus && !text.isNullOrEmpty()
            if (textInputLayout == rootView.firstName.textInputLayout) {
                checkoutEventTracker.trackFirstNameFocusChanged()
            } else if (textInputLayout == rootView.lastName.textInputLayout) {
                checkoutEventTracker.trackLastNameFocusChanged()
            } else if (textInputLayout == rootView.phone.textInputLayout) {
                checkoutEventTracker.trackPhoneFocusChanged()
            } else if (textInputLayout == rootView.note.textInputLayout) {
                checkoutEventTracker.trackNoteFocusChanged()
            } else if (textInputLayout == rootView.courierNote.textInputLayout) {
                checkoutEventTracker.trackCourierNoteFocusChanged()
            } else if (textInputLayout == rootView.kitchenNote.textInputLayout) {
                checkoutEventTracker.trackKitchenNoteFocusChanged()
            }
        }
        addTextChangedListener(onTextChanged = { _, _, _, _ ->
            checkoutEventTracker.trackFieldChanged(field)
            if (hasFocus()) {
                textInputLayout.isEndIconVisible = !text.isNullOrEmpty()
            }
        })
    }

    /**
     * The end icon clears the field with an undo snackbar and records both a change and a clear
     * for FIRST_NAME.
     */
    override fun setFirstName(firstName: String) {
        rootView.firstName.text = firstName

        rootView.firstName.textInputLayout.setEndIconOnClickListener {
            clearFieldWithUndo(
                rootView.firstName.editText,
                getString(R.string.customer_details_form_snackbar_cleared_first_name))
            checkoutEventTracker.trackFieldChanged(ScrollField.FIRST_NAME)
            checkoutEventTracker.trackFirstNameCleared()
        }

        rootView.firstName.editText.attachFocusListener(
            rootView.firstName.textInputLayout,
            ScrollField.FIRST_NAME)
    }

    /**
     * Same wiring as the first name, using the LAST_NAME field and the last-name tracking calls.
     */
    override fun setLastName(lastName: String) {
        rootView.lastName.text = lastName

        rootView.lastName.textInputLayout.setEndIconOnClickListener {
            clearFieldWithUndo(
                rootView.lastName.editText,
                getString(R.string.customer_details_form_snackbar_cleared_last_name))
            checkoutEventTracker.trackFieldChanged(ScrollField.LAST_NAME)
            checkoutEventTracker.trackLastNameCleared()
        }

        rootView.lastName.editText.attachFocusListener(
            rootView.lastName.textInputLayout,
            ScrollField.LAST_NAME)
    }

    /**
     * Same wiring as the first name, using the PHONE field and the phone tracking calls.
     */
    override fun setPhoneNumber(phoneNumber: String) {
        rootView.phone.text = phoneNumber

        rootView.phone.textInputLayout.setEndIconOnClickListener {
            clearFieldWithUndo(
                rootView.phone.editText,
                getString(R.string.customer_details_form_snackbar_cleared_phone))
            checkoutEventTracker.trackFieldChanged(ScrollField.PHONE)
            checkoutEventTracker.trackPhoneCleared()
        }

        rootView.phone.editText.attachFocusListener(
            rootView.phone.textInputLayout,
            ScrollField.PHONE)
    }

    /**
     * Blank address lines are skipped, and each kept line ends with a newline. House number and
     * area are each followed by a space. Example: lines ["1 Main St", " "], house "5", area
     * "Town", no postcode gives "1 Main St\n5 Town ". Tapping the field runs the supplied callback
     * rather than editing the text.
     */
    override fun setAddress(
        clickListenerAddress: () -> Unit,
        addressLines: List<String>,
        houseNumber: String?,
        area: String,
        postCode: String?
    ) {
        rootView.address.editText.setText(buildString {
            addressLines.forEach { addressLine ->
                if (addressLine.isNotBlank()) {
                    append(addressLine)
                    append("\n")
                }
            }
            if (!houseNumber.isNullOrBlank()) {
                append(houseNumber)
                append(" ")
            }
            if (area.isNotBlank()) {
                append(area)
                append(" ")
            }
            if (!postCode.isNullOrBlank()) {
                append(postCode)
            }
        })
        rootView.address.editText.setOnClickListener { clickListenerAddress.invoke() }
    }

    /**
     * Sets the text and removes the error directly, without running the validator.
     */
    override fun updateAddress(address: String) {
        rootView.address.editText.setText(address)
        rootView.address.textInputLayout.isErrorEnabled = false
    }

    /**
     * Same clear-with-undo and focus wiring as the name fields. It also shows both the table field
     * and its note.
     */
    override fun setTable(tableNumber: String) {
        rootView.table.text = tableNumber

        rootView.table.textInputLayout.setEndIconOnClickListener {
            clearFieldWithUndo(
                rootView.table.editText,
                getString(R.string.customer_details_form_snackbar_cleared_table))
            checkoutEventTracker.trackFieldChanged(ScrollField.TABLE)
            checkoutEventTracker.trackTableCleared()
        }

        rootView.table.editText.attachFocusListener(
            rootView.table.textInputLayout,
            ScrollField.TABLE)

        rootView.table.visibility = View.VISIBLE
        rootView.tableNote.visibility = View.VISIBLE
    }

    override fun hideTableField() {
        rootView.table.visibility = View.GONE
    }

    /**
     * Sets the general label and placeholder first, then overrides both with the dine-in texts
     * when isDineIn is true. Flag 0 is HtmlCompat's legacy HTML mode.
     */
    override fun showNote(isDineIn: Boolean) {
        rootView.noteContainer.visibility = View.VISIBLE

        rootView.noteLabel.text = HtmlCompat.fromHtml(
            getString(R.string.customer_details_form_label_leave_note), 0)

        rootView.note.textInputLayout.placeholderText = HtmlCompat.fromHtml(
            getString(R.string.customer_details_form_hint_add_note), 0)
        if (isDineIn) {
            rootView.note.textInputLayout.placeholderText = HtmlCompat.fromHtml(
                getString(R.string.customer_details_form_hint_add_note_dine_in), 0)
            rootView.noteLabel.text = HtmlCompat.fromHtml(
                getString(R.string.customer_details_form_label_leave_note_dine_in), 0)
        }

        setupNoteField(rootView.note.textInputLayout, rootView.note.editText)
    }

    /**
     * Shared by the general, courier and kitchen notes. Any layout other than note or courier is
     * treated as NOTE_KITCHEN. The watcher checks the length on every edit, independently of the
     * validator, so the error appears while the user types.
     */
    private fun setupNoteField(textInputLayout: TextInputLayout, editText: TextInputEditText) {
        textInputLayout.setEndIconOnClickListener {
            clearFieldWithUndo(
                editText,
                getString(R.string.customer_details_form_snackbar_cleared_note))
            checkoutEventTracker.trackFieldChanged(
                when (textInputLayout) {
                    rootView.note.textInputLayout -> ScrollField.NOTE
                    rootView.courierNote.textInputLayout -> ScrollField.NOTE_COURIER
                    else -> ScrollField.NOTE_KITCHEN
                })
            checkoutEventTracker.trackNoteCleared()
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val maxAllowedNoteCharLength =
                    resources.getInteger(R.integer.customer_details_form_max_note_length)
                // Example: with a limit of 300, a 301-character note shows the error and marks
                // character 300. At 300 characters or fewer, the error is removed.
                if (editable.toString().length > maxAllowedNoteCharLength) {
                    showNoteTooLong(maxAllowedNoteCharLength, textInputLayout, editText)
                } else {
                    textInputLayout.isErrorEnabled = false
                }
                checkoutEventTracker.trackFieldChanged(
                    when (textInputLayout) {
                        rootView.note.textInputLayout -> ScrollField.NOTE
                        rootView.courierNote.textInputLayout -> ScrollField.NOTE_COURIER
                        else -> ScrollField.NOTE_KITCHEN
                    })
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        editText.attachFocusListener(
            textInputLayout,
            when (textInputLayout) {
                rootView.note.textInputLayout -> ScrollField.NOTE
                rootView.courierNote.textInputLayout -> ScrollField.NOTE_COURIER
                else -> ScrollField.NOTE_KITCHEN
            })
    }

    /**
     * The touch listener returns false, so the spinner still handles the touch; only ACTION_UP is
     * tracked. onItemSelected indexes fulfilmentTimes by spinner position, so the adapter's
     * positions must line up with that list.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun showFulfilmentTimes(
        fulfilmentTimes: List<DisplayFulfilmentTime>,
        fulfilmentTimesFormatted: List<String>,
        fulfilmentTime: String
    ) {
        rootView.customerDetailsFormSpinnerTime.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                checkoutEventTracker.trackFulfilmentTimeClicked()
            }
            false
        }
        val spinner = rootView.customerDetailsFormSpinnerTime

        spinner.adapter = FulfilmentTimeAdapter(fulfilmentTimes, fulfilmentTimesFormatted, requireContext())

        // If no entry matches fulfilmentTime, the index is -1 and the spinner keeps its default
        // selection.
        val selectedTimePosition = fulfilmentTimes.indexOfFirst { it.time == fulfilmentTime }

        if (selectedTimePosition > -1) {
            spinner.setSelection(selectedTimePosition)
        }

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.onEvent(ScheduleOrderSelected(fulfilmentTimes[position]))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Every toggle sends LoyaltyOptInChanged. Checking is tracked as a selection and unchecking as
     * a change.
     */
    override fun showMarketingOptIn() {
        checkoutEventTracker.trackFieldShown(ScrollField.MARKETING_OPT_IN)
        binding.customerDetailsContentView.optInMarketing.marketingOptInSwitch
            .setOnCheckedChangeListener { _, isChecked ->
                viewModel.onEvent(LoyaltyOptInChanged(isChecked))
                if (isChecked) {
                    checkoutEventTracker.trackFieldSelected(ScrollField.MARKETING_OPT_IN)
                } else {
                    checkoutEventTracker.trackFieldChanged(ScrollField.MARKETING_OPT_IN)
                }
            }
        rootView.optInMarketing.optInMarketingLayout.visibility = View.VISIBLE
    }

    override fun hideMarketingOptIn() {
        rootView.optInMarketing.optInMarketingLayout.visibility = View.GONE
    }

    override fun hideErrorContainer() {
        rootView.errorContainer.visibility = View.GONE
    }

    override fun hideKitchenNote() {
        rootView.errorContainer.visibility = View.VISIBLE
        rootView.kitchenNote.visibility = View.GONE
    }

    override fun showKitchenNote() {
        rootView.errorContainer.visibility = View.VISIBLE

        rootView.kitchenNote.setTitleText(getString(
            R.string.customer_details_form_note_kitchen_section_title))

        rootView.kitchenNote.setInfoText(getString(
            R.string.customer_details_form_label_leave_note_kitchen))

        rootView.kitchenNote.setEditTextPlaceholder(getString(
            R.string.customer_details_form_hint_add_note_kitchen))

        // Reuses setupNoteField; the kitchen layout reaches the NOTE_KITCHEN else branch.
        setupNoteField(
            rootView.kitchenNote.textInputLayout,
            rootView.kitchenNote.textInputEditText)
    }

    override fun showCourierNote() {
        rootView.errorContainer.visibility = View.VISIBLE

        rootView.courierNote.setTitleText(getString(
            R.string.customer_details_form_note_courier_section_title))

        rootView.courierNote.setInfoText(
            getString(R.string.customer_details_form_label_leave_note_courier))

        rootView.courierNote.setEditTextPlaceholder(
            getString(R.string.customer_details_form_hint_add_note_courier))

        // Reuses setupNoteField; the courier layout maps to NOTE_COURIER.
        setupNoteField(
            rootView.courierNote.textInputLayout,
            rootView.courierNote.textInputEditText)
    }

    override fun setContinueButtonText(isCashOrCard: Boolean) {
        // true selects the cash-or-card continue text and false the card-only text.
        rootView.customerDetailsButtonPayWithCashCard.text = when (isCashOrCard) {
            true -> getString(R.string.checkout_form_continue_cash_card)
            false -> getString(R.string.checkout_form_continue_card)
        }
    }

    override fun setCashOrCardLabel(isCashPayment: Boolean) {
        rootView.paymentOptionCashCard.setCashOrCardLabel(isCashPayment)
    }

    /**
     * Restores a saved payment choice. Any other PaymentOption leaves the current selection as it
     * is.
     */
    override fun selectPreviousPaymentOption(previousSelectedPaymentOption: PaymentOption) {
        when (previousSelectedPaymentOption) {
            PaymentOption.PAY_PAL -> rootView.paymentOptionPaypal.isChecked = true
            PaymentOption.GOOGLE_PAY -> rootView.paymentOptionGpay.isChecked = true
            PaymentOption.CASH_CARD -> rootView.paymentOptionCashCard.isChecked = true
            else -> Unit
        }
    }

    /**
     * Sets the error straight on the layout instead of through enableError, after marking the
     * overflow.
     */
    private fun showNoteTooLong(
        maxCharLength: Int,
        textInputLayout: TextInputLayout,
        textInputEditText: TextInputEditText
    ) {
        markTextSpan(textInputEditText, maxCharLength)
        val maxNoteLengthMessage =
            getString(R.string.customer_details_form_label_error_note_too_long, maxCharLength)
        textInputLayout.error = maxNoteLengthMessage
    }

    /**
     * The current text is captured before the field is cleared, so the undo action can restore it.
     */
    private fun clearFieldWithUndo(editText: EditText, message: String) {
        showUndoSnackbar(editText, message, editText.text.toString())
        editText.setText("")
    }

    /**
     * The snackbar is shown on the content root for LENGTH_LONG. Undo writes the cached text back,
     * which fires the field's text watchers again.
     */
    private fun showUndoSnackbar(editText: EditText, message: String, cachedText: String) {
        Snackbar
            .make(rootView.root, message, Snackbar.LENGTH_LONG)
            .setAction(getString(R.string.customer_details_form_snackbar_undo)) {
                editText.setText(cachedText)
            }.showStyled()
    }

    /**
     * At most one pay button is visible, the one matching the checked option. The cash-card button
     * depends only on the selection, while PAY_PAL and GOOGLE_PAY also need availability. Example:
     * with GOOGLE_PAY unavailable and its option checked, no pay button shows.
     */
    private fun updatePaymentOptionButtons(gPayAvailable: Boolean, payPalAvailable: Boolean, selectedOption: Int) {
        rootView.customerDetailsButtonPayWithCashCard.visibleIf(selectedOption == R.id.customer_details_payment_option_cash_card)
        rootView.customerDetailsButtonPayWithPaypal.visibleIf(payPalAvailable && selectedOption == R.id.customer_details_payment_option_paypal)
        rootView.customerDetailsButtonPayWithGpay.visibleIf(gPayAvailable && selectedOption == R.id.customer_details_payment_option_gpay)
    }

    /**
     * Opens a compose dialog with the returned verification error and this fragment.
     */
    private fun showIdVerificationError(idVerificationError: IdVerificationError) {
        showComposeDialog {
            IdVerificationErrorContent(idVerificationError, this@CustomerDetailsFragment)
        }
    }

    /**
     * Applies and tracks the currently checked option right away, then listens for changes. The
     * availability flags are captured in the listener, so later changes need another call to this
     * method.
     */
    override fun showPaymentOptions(isGooglePayAvailable: Boolean, isPayPalAvailable: Boolean) {
        rootView.paymentOptionContainer.visibility = View.VISIBLE
        rootView.paymentOptions.visibility = View.VISIBLE

        val currentSelectedOptionId = rootView.paymentOptions.getCheckedPaymentButtonId()
        updatePaymentOptionButtons(isGooglePayAvailable, isPayPalAvailable, currentSelectedOptionId)
        selectPaymentOption(currentSelectedOptionId)

        rootView.paymentOptions.setOnCheckedChangeListener { selectedOption ->
            updatePaymentOptionButtons(isGooglePayAvailable, isPayPalAvailable, selectedOption)
            selectPaymentOption(selectedOption)
        }
    }

    /**
     * Only records analytics. An id that matches none of the three options, such as when nothing
     * is checked, tracks nothing.
     */
    private fun selectPaymentOption(selectedOption: Int) {
        when (selectedOption) {
            R.id.customer_details_payment_option_gpay -> checkoutEventTracker.trackGooglePayOptionSelected()
            R.id.customer_details_payment_option_paypal -> checkoutEventTracker.trackPayPalOptionSelected()
            R.id.customer_details_payment_option_cash_card -> checkoutEventTracker.trackCashCardOptionSelected()
        }
    }

    /**
     * Hides both the PAY_PAL pay button and its option, and logs it as unavailable.
     */
    override fun hidePayPal() {
        rootView.customerDetailsButtonPayWithPaypal.visibility = View.GONE
        rootView.paymentOptionPaypal.visibility = View.GONE
        checkoutLogger.logPaymentOptionAvailability("PayPal", false)
    }

    /**
     * Sets the pay-button click callback before making the button and option visible, and logs
     * PAY_PAL as available.
     */
    override fun showPayPal(clickListenerPayPalPayment: () -> Unit) {
        rootView.customerDetailsButtonPayWithPaypal.setOnClickListener {
            clickListenerPayPalPayment.invoke()
        }
        rootView.customerDetailsButtonPayWithPaypal.visibility = View.VISIBLE
        rootView.paymentOptionPaypal.visibility = View.VISIBLE
        checkoutLogger.logPaymentOptionAvailability("PayPal", true)
    }

    /**
     * Hides both the GOOGLE_PAY pay button and its option, and logs it as unavailable.
     */
    override fun hideGooglePay() {
        rootView.customerDetailsButtonPayWithGpay.visibility = View.GONE
        rootView.paymentOptionGpay.visibility = View.GONE
        checkoutLogger.logPaymentOptionAvailability("GooglePay", false)
    }

    /**
     * Same as showPayPal, but for the GOOGLE_PAY button and option.
     */
    override fun showGooglePay(clickListenerGooglePayPayment: () -> Unit) {
        rootView.customerDetailsButtonPayWithGpay.setOnClickListener {
            clickListenerGooglePayPayment.invoke()
        }
        rootView.customerDetailsButtonPayWithGpay.visibility = View.VISIBLE
        rootView.paymentOptionGpay.visibility = View.VISIBLE
        checkoutLogger.logPaymentOptionAvailability("GooglePay", true)
    }

    override fun setCashCardClickListener(clickListenerCashCardPayment: () -> Unit) {
        rootView.customerDetailsButtonPayWithCashCard.setOnClickListener {
            clickListenerCashCardPayment.invoke()
        }
    }

    /**
     * The retry button belongs to the error dialog in the outer binding, not the content binding.
     */
    override fun setRetryClickListener(clickListenerRetry: () -> Unit) {
        binding.errorDialog.dialogButtonRetry.setOnClickListener {
            clickListenerRetry.invoke()
        }
    }

    override fun hideIdVerificationView() {
        rootView.errorId.visibility = View.GONE
    }

    /**
     * Composes the verification prompt inside the errorId view; hideIdVerificationView hides that
     * same view.
     */
    override fun showIdVerification() {
        rootView.errorId.setContent {
            AlertDialog {
                IdVerificationContent(this@CustomerDetailsFragment)
            }
        }
    }

    override fun hideNote() {
        rootView.noteContainer.visibility = View.GONE
    }

    override fun hideCourierNote() {
        rootView.errorContainer.visibility = View.VISIBLE
        rootView.courierNote.visibility = View.GONE
    }

    /**
     * Hides both the address input and the added-address view for service types that need no
     * address.
     */
    override fun hideDeliveryFields() {
        rootView.address.visibility = View.GONE
        rootView.addressAdded.visibility = View.GONE
    }

    override fun hideFulfilmentTimeSection() {
        rootView.customerDetailsFormSpinnerTime.visibility = View.GONE
        rootView.fulfilmentTimeContainer.visibility = View.GONE
    }

    override fun hidePaymentSection() {
        rootView.paymentOptionContainer.visibility = View.GONE
        rootView.paymentOptions.visibility = View.GONE
    }

    override fun onDialogNeutralResult(requestKey: String?, bundle: Bundle?) {
    }

    /**
     * Positive and negative results both go to the presenter, which uses the request key to tell
     * the dialogs apart. Neutral, cancelled, dismissed and shown results are ignored.
     */
    override fun onDialogPositiveResult(requestKey: String?, bundle: Bundle?) {
        displayErrorHandler.handleDialogResult(viewModel, requestKey, bundle)
    }

    override fun onDialogNegativeResult(requestKey: String?, bundle: Bundle?) {
        displayErrorHandler.handleDialogResult(viewModel, requestKey, bundle)
    }

    override fun onDialogCancelled(requestKey: String?, bundle: Bundle?) {
    }

    override fun onDialogDismissed(requestKey: String?, bundle: Bundle?) {
    }

    override fun onDialogShown(requestKey: String?, bundle: Bundle?) {
    }

    companion object {

        /**
         * The fragment takes no arguments. Android recreates fragments through the no-argument
         * constructor, so all state comes from the view model and injection.
         */
        fun create(): CustomerDetailsFragment = CustomerDetailsFragment()
    }

}
