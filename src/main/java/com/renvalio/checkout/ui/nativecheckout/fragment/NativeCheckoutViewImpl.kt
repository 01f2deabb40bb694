/*
 * Drives the native checkout screen by binding its Android widgets to the NativeCheckoutView
 * contract. It looks up each widget once from the root view, registers form validation rules in
 * the constructor, and offers show, hide and set methods that a caller uses to change the screen.
 * User actions travel back out through callbacks the caller registers. Some are click listeners
 * set directly on widgets. Others are lambdas stored in lateinit fields, which the forwarding
 * overloads invoke when activity results or dialogs report back. Navigation goes through the
 * injected dispatchers and startActivityForResult, using request codes owned by the result
 * delegates. Dialog outcomes are routed by fragment tag through two maps that the dialog callback
 * delegate reads.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment

import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renvalio.checkout.api.model.SuccessState
import com.renvalio.checkout.ui.R
import com.renvalio.checkout.ui.activityresultdelegates.AddressBookActivityResultDelegate
import com.renvalio.checkout.ui.activityresultdelegates.LoginActivityResultDelegate
import com.renvalio.checkout.ui.activityresultdelegates.RenvaLioDialogCallbackDelegate
import com.renvalio.checkout.ui.gpay.GooglePayPaymentsUtil
import com.renvalio.checkout.ui.nativecheckout.AddressDisplayError
import com.renvalio.checkout.ui.nativecheckout.GooglePayButtonMonitor
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutView
import com.renvalio.checkout.ui.nativecheckout.model.DisplayFulfilmentTime
import com.renvalio.checkout.ui.nativecheckout.model.DisplayFulfilmentTimeSlots
import com.renvalio.checkout.ui.nativecheckout.model.NOTIFICATION_ID_DUPE_ORDER
import com.renvalio.checkout.ui.nativecheckout.model.NOTIFICATION_ID_INVALID_DETAILS
import com.renvalio.checkout.ui.nativecheckout.model.NOTIFICATION_ID_INVALID_POSTCODE
import com.renvalio.checkout.ui.nativecheckout.model.NOTIFICATION_ID_NO_ADDRESSES
import com.renvalio.checkout.ui.nativecheckout.widgets.InlineNotification
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.consumer.mapper.toDispatcherAddress
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider
import com.renvalio.location.validation.RoundedBackgroundSpan
import com.renvalio.utilities.ui.UiUtils
import com.renvalio.utilities.validation.FieldValidator
import com.renvalio.utilities.validation.FormValidator
import com.renvalio.widget.RenvaLioDialog
import com.renvalio.widget.MultiView

/**
 * Keeps no checkout data of its own apart from the registered callbacks. Getters such as
 * customerName read the widgets at the moment they are called, so they always reflect what is on
 * screen.
 */
@Suppress("TooManyFunctions")
class NativeCheckoutViewImpl(
    private val view: View,
    private val formValidator: FormValidator,
    private val activity: AppCompatActivity,
    private val fragment: NativeCheckoutFragment,
    private val dialogCallbacks: RenvaLioDialogCallbackDelegate,
    private val serpDispatcher: Dispatcher.Serp,
    private val accountDispatcher: Dispatcher.Account,
    private val checkoutDispatcher: Dispatcher.Checkout,
    private val ordersDispatcher: Dispatcher.Orders,
    private val addressBook: Dispatcher.AddressBook,
    private val countryCode: CountryCode,
    private val googlePayPaymentsUtil: GooglePayPaymentsUtil
) : NativeCheckoutView {

    companion object {
        /**
         * Each tag serves two roles: it is the fragment manager tag for the shown dialog and the
         * key in the accept and dismiss maps. Both uses must share the same string, or a dialog's
         * button presses reach no callback.
         */
        private const val ORDER_FOR_LATER_DIALOG = "ORDER_FOR_LATER_DIALOG"
        private const val RESTAURANT_IS_CLOSING_DIALOG = "RESTAURANT_IS_CLOSING_DIALOG"
    }

    /**
     * Switches between the content, progress and error containers, and is also the anchor view for
     * the undo snackbar.
     */
    private val multiView: MultiView = view.findViewById(R.id.checkout_form_container)

    /**
     * Shown instead of continueButton when countryCode is UK; onButtonContinue gives both buttons
     * the same handler.
     */
    private val continueUkButton: Button = view.findViewById(R.id.checkout_form_button_continue_uk)

    private val continueButton: Button = view.findViewById(R.id.checkout_form_button_continue)

    private val inlineNotification: InlineNotification = view.findViewById(R.id.checkout_form_inline_notification)

    private val yourDetailsTitle: TextView = view.findViewById(R.id.checkout_form_section_title_your_details)

    private val lengthyDeliveryNotice: LinearLayout = view.findViewById(R.id.checkout_form_notice_lengthy_delivery_time)

    private val fulfilmentTimeSpinner: Spinner = view.findViewById(R.id.checkout_form_spinner_time)

    private val fulfilmentTimeIcon: ImageView = view.findViewById(R.id.checkout_form_icon_time)

    private val nameInput: TextInputEditText = view.findViewById(R.id.checkout_form_input_name)

    private val nameInputLayout: TextInputLayout = view.findViewById(R.id.checkout_form_til_name)

    private val addressInputLayout: TextInputLayout = view.findViewById(R.id.checkout_form_til_address)

    /**
     * A plain TextView rather than an edit field, so the address is changed by tapping it
     * (onAddressFieldPressed) and by setCustomerAddress, not by typing.
     */
    private val addressInput: TextView = view.findViewById(R.id.checkout_form_input_address)

    private val addressIcon: ImageView = view.findViewById(R.id.checkout_form_icon_address)

    private val phoneInputLayout: TextInputLayout = view.findViewById(R.id.checkout_form_til_phone)

    private val phoneInput: TextInputEditText = view.findViewById(R.id.checkout_form_input_phone)

    private val leaveNoteContainer: LinearLayout = view.findViewById(R.id.checkout_form_label_leave_note_container)

    private val leaveNoteLabel: TextView = view.findViewById(R.id.checkout_form_label_leave_note)

    private val leaveNoteInputLayout: TextInputLayout = view.findViewById(R.id.checkout_form_til_leave_note)

    private val notesInput: TextInputEditText = view.findViewById(R.id.checkout_form_input_leave_note)

    private val notesIcon: ImageView = view.findViewById(R.id.checkout_form_icon_notes)

    private val termsCheckBox: CheckBox = view.findViewById(R.id.checkout_form_checkbox_terms_conditions)

    private val termsLabel: TextView = view.findViewById(R.id.checkout_form_label_terms_conditions)

    /**
     * Resolves the same view id as notesInput, so it is that same widget seen as a TextView;
     * setDeliveryNotesHint changes the notes field's own hint through it.
     */
    private val notesHintView: TextView = view.findViewById(R.id.checkout_form_input_leave_note)

    private val googlePayButton: View = view.findViewById(R.id.checkout_form_button_google_pay)

    private val payPalButton: View = view.findViewById(R.id.checkout_form_button_paypal)

    private val cardOrCashButton: View = view.findViewById(R.id.checkout_form_button_card_or_cash)

    private val buttonsContainer: View = view.findViewById(R.id.checkout_form_buttons_container)

    private val howToPayTitle: View = view.findViewById(R.id.checkout_form_how_to_pay_title)

    /**
     * Together with errorMessageView, this is the error pane that the showError variants fill
     * after switching multiView to its error container.
     */
    private val retryButton: Button = view.findViewById(R.id.error_pane_button_retry)

    private val errorMessageView: TextView = view.findViewById(R.id.error_pane_info_message)

    private val clearPhoneButton: ImageButton = view.findViewById(R.id.checkout_form_button_clear_phone)

    private val clearNotesButton: ImageButton = view.findViewById(R.id.checkout_form_button_clear_note)

    private val clearNameButton: ImageButton = view.findViewById(R.id.checkout_form_button_clear_name)

    /**
     * Must be set by onFulfilmentTimeSelected before bindFulfilmentTimes finds a matching slot,
     * because the rebind reads it and an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onFulfilmentTimeSelectedListener: AdapterView.OnItemSelectedListener

    /**
     * Maps a dialog tag to its handler. Registering again for the same tag replaces the earlier
     * handler, and a tag with no entry is ignored by the safe call in init.
     */
    private val dialogAcceptCallbacks = mutableMapOf<String, () -> Unit>()
    private val dialogDismissCallbacks = mutableMapOf<String, () -> Unit>()

    /**
     * Each is assigned by its registering overload (for example onLoginSuccess(callback)) and
     * invoked by the matching no-argument or data overload; invoking one before it is registered
     * throws.
     */
    private lateinit var onLoginSuccessCallback: () -> Unit
    private lateinit var onLoginCanceledCallback: () -> Unit
    private lateinit var onGooglePaymentDataFetchedCallback: (PaymentData) -> Unit
    private lateinit var onGooglePaymentErrorCallback: (Status) -> Unit
    private lateinit var onGooglePaymentCanceledCallback: () -> Unit

    private lateinit var onAddressSelectedCallback: (ConsumerAddress) -> Unit
    private lateinit var onAddressBookCanceledCallback: (Boolean) -> Unit
    private lateinit var onAddressDeletedCallback: () -> Unit

    /**
     * Unlike the lateinit callbacks, these default to no-ops, so a field that gains focus before
     * anything is registered does nothing.
     */
    private var onPhoneFieldFocusedCallback: () -> Unit = {}
    private var onNameFieldFocusedCallback: () -> Unit = {}
    private var onNotesFieldFocusedCallback: () -> Unit = {}

    init {
        // Without a movement method, links in the terms label's spanned text would render but not
        // respond to taps.
        termsLabel.movementMethod = LinkMovementMethod.getInstance()

        // The name is mandatory: null, empty or whitespace-only text fails.
        formValidator.addField(nameInput)
            .addValidationRule(getMandatoryValidationRule(nameInputLayout))

        // The phone needs both rules. An empty field fails both, "call me" passes the mandatory
        // rule but fails the pattern, and "020 1234 5678" passes both.
        formValidator.addField(phoneInput)
            .addValidationRule(getMandatoryValidationRule(phoneInputLayout))
            .addValidationRule(getPhoneNumberValidationRule(phoneInputLayout))

        // The terms rule passes whenever the checkbox is hidden or disabled, so
        // disableAndHideTermsCheckBox turns this check off without unregistering the field.
        formValidator.addField(termsCheckBox)
            .addValidationRule(termsValidationRule())

        // This is the only field that is later removed from the validator (in
        // disableAndHideAddress), because its rule checks only the text and would still fail on a
        // hidden, empty field.
        formValidator.addField(addressInput)
            .addValidationRule(getAddressValidationRule(addressInputLayout))

        // The delegate reports the tag of whichever dialog was clicked or dismissed, and the maps
        // select the handler registered for that tag.
        dialogCallbacks.onPrimaryButtonClick = { tag, _ -> dialogAcceptCallbacks[tag]?.invoke() }
        dialogCallbacks.onDismissed = { tag, _ -> dialogDismissCallbacks[tag]?.invoke() }

        // Focus callbacks are read on each focus so that callbacks registered later are used
        setupInputField(phoneInput, clearPhoneButton) { onPhoneFieldFocusedCallback() }
        setupInputField(nameInput, clearNameButton) { onNameFieldFocusedCallback() }
        setupInputField(notesInput, clearNotesButton) { onNotesFieldFocusedCallback() }
    }

    /**
     * Puts the error on the surrounding TextInputLayout rather than on the TextView, so
     * getInlineErrorFields detects it through addressInputLayout.
     */
    private fun getAddressValidationRule(
        layout: TextInputLayout
    ): FieldValidator.ValidationRule<TextView> {
        return object : FieldValidator.ValidationRule<TextView> {
            override fun isSatisfied(view: TextView): Boolean {
                return !view.text.isNullOrBlank()
            }

            override fun onError(view: TextView) {
                layout.error = view.context.getString(R.string.checkout_form_validation_mandatory)
            }
        }
    }

    /**
     * The old text is captured before clearing so the snackbar's Undo action can put it back. Both
     * setText calls fire any watchers added through watch, so listeners see "" and later the
     * restored value.
     */
    private fun clearFieldWithUndo(
        text: EditText,
        message: String
    ) {
        val previousText = text.text.toString()
        text.setText("")
        showSnackBar(text, message, previousText)
    }

    /**
     * isNullOrBlank makes whitespace-only input such as "   " count as missing, and the shared
     * mandatory message is shown on the given layout.
     */
    private fun getMandatoryValidationRule(layout: TextInputLayout): FieldValidator.ValidationRule<TextInputEditText> {
        return object : FieldValidator.ValidationRule<TextInputEditText> {
            override fun isSatisfied(view: TextInputEditText): Boolean {
                return !view.text.isNullOrBlank()
            }

            override fun onError(view: TextInputEditText) {
                layout.error = view.context.getString(R.string.checkout_form_validation_mandatory)
            }
        }
    }

    /**
     * matches() requires the whole text to fit Patterns.PHONE, so a valid number followed by
     * letters fails rather than matching partly.
     */
    private fun getPhoneNumberValidationRule(layout: TextInputLayout): FieldValidator.ValidationRule<TextInputEditText> {
        return object : FieldValidator.ValidationRule<TextInputEditText> {
            override fun isSatisfied(view: TextInputEditText): Boolean {
                return Patterns.PHONE.matcher(view.text.toString()).matches()
            }

            override fun onError(view: TextInputEditText) {
                layout.error = view.context.getString(R.string.checkout_form_invalid_phone_number)
            }
        }
    }

    /**
     * Checks and marks the termsCheckBox and termsLabel fields directly rather than its view
     * argument. The error goes on the label, which is where getInlineErrorFields looks for it.
     */
    private fun termsValidationRule(): FieldValidator.ValidationRule<CheckBox> {
        return object : FieldValidator.ValidationRule<CheckBox> {
            override fun isSatisfied(view: CheckBox): Boolean {
                return !termsCheckBox.isEnabled || termsCheckBox.visibility != View.VISIBLE || termsCheckBox.isChecked
            }

            override fun onError(view: CheckBox) {
                termsLabel.error = view.context.getString(R.string.checkout_form_validation_mandatory)
            }
        }
    }

    /**
     * Only one InlineNotification widget exists, so showing a notification overwrites whichever
     * one is visible. The id is stored so that the action callback from
     * onInlineNotificationDismissed can tell which one was acted on.
     */
    private fun showInlineNotification(
        @StringRes title: Int,
        @StringRes description: Int,
        @StringRes action: Int,
        id: Int
    ) {
        inlineNotification.apply {
            notificationId = id
            setTitleText(title)
            setDescriptionText(description)
            setActionText(action)
            show()
        }
    }

    /**
     * Shows the clear button only while the field has focus and is non-empty. Two listeners are
     * needed because focus and text change independently: focusing an empty field keeps the button
     * hidden, typing one character shows it, and deleting it or leaving the field hides it again.
     */
    private fun setupInputField(inputField: TextInputEditText, clearButton: ImageButton, onFocused: () -> Unit) {
        inputField.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                onFocused()
            }
            // The visibility is recalculated on focus loss as well as on focus gain, so moving to
            // another field hides this field's clear button.
            clearButton.visibility = if (hasFocus && !inputField.text.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                clearButton.visibility =
                    if (inputField.hasFocus() && !s.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * The Undo action restores the text with setText, which triggers the field's text watchers and
     * clear-button logic just as typing would.
     */
    private fun showSnackBar(textView: EditText, undoSnackBarMessage: String, previousText: String?) {
        Snackbar.make(multiView, undoSnackBarMessage, Snackbar.LENGTH_LONG)
            .setAction(activity.getString(R.string.checkout_form_snackbar_undo)) { textView.setText(previousText) }
            .setActionTextColor(ContextCompat.getColor(activity, R.color.text_color_success))
            .show()
    }

    /**
     * Each call adds another watcher, so registering twice for the same field runs both callbacks.
     * The callback receives the whole current text after every edit, not just the changed part.
     */
    private fun watch(inputField: TextInputEditText, onChanged: (String) -> Unit) {
        inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                onChanged(inputField.text.toString())
            }
        })
    }

    /**
     * Both item views are built by the overrides below, so the -1 layout resource passed to
     * ArrayAdapter is never used for inflation. getItemId exposes each slot's time value as the
     * Spinner item id.
     */
    override fun bindFulfilmentTimes(slots: DisplayFulfilmentTimeSlots, selectedTime: Long) {
        val adapter = object : ArrayAdapter<DisplayFulfilmentTime>(view.context, -1, slots.times) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Dropdown rows use item_fulfilment_time with the TextAppearance style, while the
                // closed spinner uses item_fulfilment_time_selected without restyling. Recycled
                // convertViews skip inflation.
                val view: View = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_fulfilment_time, null)
                val text: TextView = view.findViewById(android.R.id.text1)
                text.text = slots.times[position].formattedTime
                UiUtils.setTextAppearance(text, context, R.style.TextAppearance)
                return view
            }

            override fun getItemId(position: Int): Long {
                return slots.times[position].time
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view: View = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_fulfilment_time_selected, null)
                val text: TextView = view.findViewById(android.R.id.text1)
                text.text = slots.times[position].formattedTime
                return view
            }
        }
        fulfilmentTimeSpinner.adapter = adapter

        // indexOfFirst gives -1 when no slot has exactly selectedTime. For example, times [1000,
        // 2000, 3000] with selectedTime 2000 gives index 1, while 2500 gives -1 and the forced
        // selection below is skipped.
        val index = slots.times.indexOfFirst { it.time == selectedTime }

        if (index > -1) {
            // Detach the listener so that the programmatic selection is not reported
            fulfilmentTimeSpinner.onItemSelectedListener = null
            fulfilmentTimeSpinner.setSelection(index)
            // Putting the stored listener back means later user choices are reported again; this
            // is the read that requires onFulfilmentTimeSelected to have been called.
            fulfilmentTimeSpinner.onItemSelectedListener = onFulfilmentTimeSelectedListener
        }
    }

    /**
     * The three clear methods differ only in the field and the snackbar message; each allows undo
     * through clearFieldWithUndo.
     */
    override fun clearNameField() {
        val undoSnackBarMessage = activity.getString(R.string.checkout_form_snackbar_cleared_name)
        clearFieldWithUndo(nameInput, undoSnackBarMessage)
    }

    override fun clearNotesField() {
        val undoSnackBarMessage = activity.getString(R.string.checkout_form_snackbar_cleared_note)
        clearFieldWithUndo(notesInput, undoSnackBarMessage)
    }

    override fun clearPhoneField() {
        val undoSnackBarMessage = activity.getString(R.string.checkout_form_snackbar_cleared_phone)
        clearFieldWithUndo(phoneInput, undoSnackBarMessage)
    }

    /**
     * The toolbar is looked up from rootView, so it is found anywhere in the window hierarchy
     * rather than only under this checkout view.
     */
    override fun clearToolbarSubtitle() {
        view.rootView.findViewById<Toolbar>(R.id.toolbar).subtitle = ""
    }

    /**
     * Removing the field from the validator matters because hiding alone leaves the address rule
     * in place, and isValid would then keep failing on the empty hidden field.
     */
    override fun disableAndHideAddress() {
        addressInputLayout.visibility = View.GONE
        addressInput.isEnabled = false
        addressIcon.visibility = View.GONE
        formValidator.removeField(addressInput)
    }

    /**
     * Either change alone makes termsValidationRule pass, so the terms are no longer required by
     * isValid.
     */
    override fun disableAndHideTermsCheckBox() {
        termsCheckBox.visibility = View.GONE
        termsCheckBox.isEnabled = false
    }

    override fun enableGooglePayButton() {
        googlePayButton.isEnabled = true
    }

    override fun enablePayPalButton() {
        payPalButton.isEnabled = true
    }

    override fun finish() {
        activity.finish()
    }

    /**
     * Reads the live text on each access, so the value reflects any edits or undo since the last
     * read.
     */
    override val customerName: String get() {
        return nameInput.text.toString()
    }

    override val customerPhoneNumber: String get() {
        return phoneInput.text.toString()
    }

    /**
     * Collects the names of fields that currently show an inline error. The layouts are checked
     * through isErrorEnabled and the terms label through non-empty error text; for example, a name
     * error plus an unticked, visible terms box gives {"name", "terms"}.
     */
    override fun getInlineErrorFields(): Set<String> {
        val fieldsWithInlineErrors = HashSet<String>(0)

        if (nameInputLayout.isErrorEnabled) {
            fieldsWithInlineErrors.add("name")
        }

        if (phoneInputLayout.isErrorEnabled) {
            fieldsWithInlineErrors.add("phone")
        }

        if (addressInputLayout.isErrorEnabled) {
            fieldsWithInlineErrors.add("address")
        }

        if (leaveNoteInputLayout.isErrorEnabled) {
            fieldsWithInlineErrors.add("note")
        }

        if (!termsLabel.error.isNullOrEmpty()) {
            fieldsWithInlineErrors.add("terms")
        }

        return fieldsWithInlineErrors
    }

    override val orderNotes: String get() {
        return notesInput.text.toString()
    }

    /**
     * Uses the address book delegate's request code so that the delegate can recognise the
     * returning result; the address screen below uses the same code.
     */
    override fun gotoAddressBookScreen(requireGeocodeableAddress: Boolean) {
        activity.startActivityForResult(
            addressBook.createAddressBookIntent(activity, true, requireGeocodeableAddress),
            AddressBookActivityResultDelegate.REQUEST_CODE_ADDRESS_BOOK
        )
    }

    override fun gotoAddressScreen(
        selectedAddress: ConsumerAddress?,
        requireGeocodeableAddress: Boolean,
        displayGeocodingError: Boolean
    ) {
        activity.startActivityForResult(
            addressBook.createAddressIntent(
                activity,
                selectedAddress?.toDispatcherAddress(),
                requireGeocodeableAddress,
                displayGeocodingError
            ),
            AddressBookActivityResultDelegate.REQUEST_CODE_ADDRESS_BOOK
        )
    }

    /**
     * Started with the login delegate's request code so that its result can be matched when it
     * returns to the activity.
     */
    override fun gotoLoginScreen() {
        accountDispatcher.goToLoginScreenAllowGuestForResult(activity, LoginActivityResultDelegate.REQUEST_CODE_LOGIN)
    }

    override fun gotoOrderHistoryScreen() {
        // Always passes Environment.LIVE, whatever environment the rest of the app is using.
        ordersDispatcher.goToOrdersHistory(activity, countryCode, Environment.LIVE)
    }

    override fun gotoPayWithGoogle(orderId: String, selectedTime: Long, orderAsap: Boolean, paymentData: PaymentData) {
        checkoutDispatcher.goToPayWithGoogleScreen(
            activity,
            selectedTime,
            orderId,
            orderAsap,
            paymentData
        )
    }

    override fun gotoPayWithPayPal(
        orderId: String,
        selectedTime: Long,
        orderAsap: Boolean,
        clientToken: String,
        userAddressLine1: String,
        userAddressLine2: String?,
        userAddressPostcode: String,
        userAddressCity: String,
        userName: String,
        userPhoneNumber: String
    ) {
        checkoutDispatcher.goToPayWithPayPalScreen(
            activity,
            selectedTime,
            orderId,
            orderAsap,
            clientToken,
            userAddressLine1,
            userAddressLine2,
            userAddressPostcode,
            userAddressCity,
            userName,
            userPhoneNumber
        )
    }

    /**
     * Casting the application to RecentSearchManagerProvider throws ClassCastException if it does
     * not implement that interface. With no recent search or no postcode, no results screen is
     * opened, but the activity still finishes.
     */
    override fun gotoSerpScreen() {
        val recentSearchManager = (activity.application as RecentSearchManagerProvider).recentSearchManager
        val mostRecentSearch = recentSearchManager.mostRecentSearch
        val postcode = mostRecentSearch?.postcode

        postcode?.let {
            serpDispatcher.goToRestaurantResultsScreen(activity, Dispatcher.Serp.Args.Postcode(it))
        }

        activity.finish()
    }

    override fun gotoWebCheckout(orderId: String?) {
        checkoutDispatcher.goToWebCheckout(activity, orderId)
    }

    override fun hideContinueButton() {
        continueUkButton.visibility = View.GONE
        continueButton.visibility = View.GONE
    }

    override fun hideExtendedDeliveryTimeNotice() {
        lengthyDeliveryNotice.visibility = View.GONE
    }

    override fun hideFulfilmentTimes() {
        fulfilmentTimeSpinner.visibility = View.GONE
        fulfilmentTimeIcon.visibility = View.GONE
    }

    override fun hideGooglePay() {
        googlePayButton.visibility = View.GONE
    }

    /**
     * Has the same effect as hideGooglePay: both only set the Google Pay button to GONE.
     */
    override fun hideGooglePayButton() {
        googlePayButton.visibility = View.GONE
    }

    override fun hideInlineNotifications() {
        inlineNotification.hide()
    }

    override fun hideMaxNoteLengthBreachedError() {
        leaveNoteInputLayout.error = null
    }

    override fun hideMissingAddressFieldError() {
        addressInputLayout.error = null
    }

    override fun hideNotesField() {
        leaveNoteContainer.visibility = View.GONE
        notesIcon.visibility = View.GONE
        leaveNoteInputLayout.visibility = View.GONE
    }

    /**
     * INVISIBLE still reserves layout space, so the height and top margin are also zeroed to
     * collapse the title. The cast requires the title's parent to be a ConstraintLayout.
     */
    override fun hideYourDetailsSectionTitle() {
        yourDetailsTitle.visibility = View.INVISIBLE
        yourDetailsTitle.height = 0
        (yourDetailsTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
    }

    /**
     * Runs the rules registered in init, without the address rule if disableAndHideAddress has
     * removed it, and reports whether all passed.
     */
    override fun isValid(): Boolean {
        return formValidator.validate()
    }

    /**
     * This and the following forwarding overloads pass results from the activity-result and
     * payment handlers on to the stored lambdas, and they require the matching registration first.
     */
    override fun onAddressBookCancelled(noSelectableAddress: Boolean) {
        onAddressBookCanceledCallback(noSelectableAddress)
    }

    override fun onAddressDeleted() {
        onAddressDeletedCallback()
    }

    override fun onAddressSelected(address: ConsumerAddress) {
        onAddressSelectedCallback(address)
    }

    override fun onLoginCanceled() {
        onLoginCanceledCallback()
    }

    override fun onLoginSuccess() {
        onLoginSuccessCallback()
    }

    override fun onPaymentCanceled() {
        onGooglePaymentCanceledCallback()
    }

    override fun onPaymentDataFetched(data: PaymentData) {
        onGooglePaymentDataFetchedCallback(data)
    }

    override fun onPaymentError(status: Status) {
        onGooglePaymentErrorCallback(status)
    }

    /**
     * The registering overloads below only store the lambda, replacing any earlier one. Nothing
     * runs until the matching forwarding overload is called.
     */
    override fun onAddressBookCanceled(onAddressBookCanceled: (Boolean) -> Unit) {
        onAddressBookCanceledCallback = onAddressBookCanceled
    }

    override fun onAddressDeleted(onAddressDeleted: () -> Unit) {
        onAddressDeletedCallback = onAddressDeleted
    }

    /**
     * Listener-style registrations like this one are attached to the widget right away, and each
     * call replaces the widget's previous click listener.
     */
    override fun onAddressFieldPressed(onPressed: () -> Unit) {
        addressInput.setOnClickListener { onPressed() }
    }

    override fun onAddressSelected(onAddressSelected: (ConsumerAddress) -> Unit) {
        onAddressSelectedCallback = onAddressSelected
    }

    override fun onButtonClearNameField(onPressed: () -> Unit) {
        clearNameButton.setOnClickListener { onPressed() }
    }

    override fun onButtonClearNotesField(onPressed: () -> Unit) {
        clearNotesButton.setOnClickListener { onPressed() }
    }

    override fun onButtonClearPhoneField(onPressed: () -> Unit) {
        clearPhoneButton.setOnClickListener { onPressed() }
    }

    /**
     * The UK continue button, the generic continue button and the card-or-cash button all run the
     * same handler.
     */
    override fun onButtonContinue(click: () -> Unit) {
        continueUkButton.setOnClickListener { click() }
        continueButton.setOnClickListener { click() }
        cardOrCashButton.setOnClickListener { click() }
    }

    override fun onButtonPayWithGoogle(click: () -> Unit) {
        googlePayButton.setOnClickListener { click() }
    }

    override fun onButtonPayWithPayPal(click: () -> Unit) {
        payPalButton.setOnClickListener { click() }
    }

    /**
     * Returning false lets the Spinner handle the touch as usual and open its dropdown. onPressed
     * runs for every touch event the spinner receives, such as down and up, not once per tap.
     */
    override fun onFulfilmentTimePressed(onPressed: () -> Unit) {
        fulfilmentTimeSpinner.setOnTouchListener { _, _ ->
            onPressed()
            false
        }
    }

    /**
     * Reports the position in the bound slot list rather than the time, so the caller must look up
     * the slot from the list it passed to bindFulfilmentTimes. The listener is kept in a field so
     * bindFulfilmentTimes can detach and restore it.
     */
    override fun onFulfilmentTimeSelected(onFulfilmentTimeSelected: (Int) -> Unit) {
        onFulfilmentTimeSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                onFulfilmentTimeSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        fulfilmentTimeSpinner.onItemSelectedListener = onFulfilmentTimeSelectedListener
    }

    override fun onGooglePaymentCanceled(onPaymentCanceled: () -> Unit) {
        onGooglePaymentCanceledCallback = onPaymentCanceled
    }

    override fun onGooglePaymentDataFetched(onGooglePaymentDataFetched: (PaymentData) -> Unit) {
        onGooglePaymentDataFetchedCallback = onGooglePaymentDataFetched
    }

    override fun onGooglePaymentError(onGooglePaymentError: (Status) -> Unit) {
        onGooglePaymentErrorCallback = onGooglePaymentError
    }

    /**
     * Fires when the notification's action button is pressed, passing the id that
     * showInlineNotification stored, such as NOTIFICATION_ID_DUPE_ORDER.
     */
    override fun onInlineNotificationDismissed(onDismissed: (Int) -> Unit) {
        inlineNotification.onActionButtonClicked = { _, id -> onDismissed(id) }
    }

    override fun onLoginCanceled(onLoginCanceled: () -> Unit) {
        onLoginCanceledCallback = onLoginCanceled
    }

    override fun onLoginSuccess(onLoginSuccess: () -> Unit) {
        onLoginSuccessCallback = onLoginSuccess
    }

    override fun onNameFieldChanged(onChanged: (String) -> Unit) {
        watch(nameInput, onChanged)
    }

    override fun onNameFieldFocused(onFocused: () -> Unit) {
        onNameFieldFocusedCallback = onFocused
    }

    override fun onNotesFieldChanged(onChanged: (String) -> Unit) {
        watch(notesInput, onChanged)
    }

    override fun onNotesFieldFocused(onFocused: () -> Unit) {
        onNotesFieldFocusedCallback = onFocused
    }

    /**
     * The dialog registrations key their handlers by the same tag constant that the show methods
     * use for the fragment transaction.
     */
    override fun onOrderForLaterDialogAccepted(onAccepted: () -> Unit) {
        dialogAcceptCallbacks[ORDER_FOR_LATER_DIALOG] = onAccepted
    }

    override fun onOrderForLaterDismissed(onDismissed: () -> Unit) {
        dialogDismissCallbacks[ORDER_FOR_LATER_DIALOG] = onDismissed
    }

    override fun onPhoneFieldChanged(onChanged: (String) -> Unit) {
        watch(phoneInput, onChanged)
    }

    override fun onPhoneFieldFocused(onFocused: () -> Unit) {
        onPhoneFieldFocusedCallback = onFocused
    }

    override fun onRestaurantClosingDialogAccepted(onAccepted: () -> Unit) {
        dialogAcceptCallbacks[RESTAURANT_IS_CLOSING_DIALOG] = onAccepted
    }

    override fun onRestaurantClosingDialogDismissed(onDismissed: () -> Unit) {
        dialogDismissCallbacks[RESTAURANT_IS_CLOSING_DIALOG] = onDismissed
    }

    override fun onRetryLoadData(click: () -> Unit) {
        retryButton.setOnClickListener { click() }
    }

    /**
     * Registering with the activity ties the listener to the activity's lifecycle, so Play
     * Services drops it when the activity stops.
     */
    override fun registerGooglePayListener(task: Task<Boolean>, listener: GooglePayButtonMonitor) {
        task.addOnCompleteListener(activity, listener)
    }

    /**
     * The total is formatted by the payments util before the request is built. AutoResolveHelper
     * then shows the Google Pay sheet and delivers the outcome to the activity's result handling
     * under LOAD_PAYMENT_DATA_REQUEST_CODE.
     */
    override fun requestPaymentWithGoogle(basketTotal: Double) {
        val paymentPrice = googlePayPaymentsUtil.doubleToString(basketTotal)
        AutoResolveHelper.resolveTask(googlePayPaymentsUtil.createPaymentRequestTask(paymentPrice), activity, GooglePayPaymentsUtil.LOAD_PAYMENT_DATA_REQUEST_CODE)
    }

    override fun setCustomerAddress(customerAddress: String) {
        addressInput.text = customerAddress
    }

    /**
     * setText triggers any watcher added by onNameFieldChanged, so filling the field from code
     * reports a change just as typing does; the phone setter below behaves the same way.
     */
    override fun setCustomerName(name: String) {
        nameInput.setText(name)
    }

    override fun setCustomerPhoneNumber(phoneNumber: String) {
        phoneInput.setText(phoneNumber)
    }

    /**
     * Because notesHintView is the notes input itself, this changes the hint shown inside the
     * notes field.
     */
    override fun setDeliveryNotesHint(text: String) {
        notesHintView.hint = text
    }

    override fun setDeliveryNotesTitle(text: String) {
        leaveNoteLabel.text = text
    }

    override fun setupContinueButtonTextDefault() {
        continueButton.setText(R.string.checkout_form_button_continue)
    }

    /**
     * Only changes the generic continue button; the UK button keeps its own text.
     */
    override fun setupContinueButtonTextForAcceptingTerms() {
        continueButton.setText(R.string.checkout_form_button_accept_and_continue)
    }

    override fun showButtonsContainer() {
        howToPayTitle.visibility = View.VISIBLE
        buttonsContainer.visibility = View.VISIBLE
    }

    /**
     * Unlike showError, this always shows the generic message and ignores any server text.
     */
    override fun showConnectionError() {
        multiView.setActiveView(R.id.checkout_form_container_error)
        errorMessageView.text = activity.getString(R.string.info_generic_error)
    }

    override fun showContent() {
        multiView.setActiveView(R.id.checkout_form_container_content)
    }

    /**
     * Leaves an error screen in place: it switches to content only when progress is the active
     * container.
     */
    override fun showContentIfShowingProgress() {
        if (multiView.isActiveView(R.id.checkout_form_container_progress)) {
            multiView.setActiveView(R.id.checkout_form_container_content)
        }
    }

    /**
     * Exactly one continue button is made visible, chosen by country; hideContinueButton hides
     * both in one call.
     */
    override fun showContinueButton() {
        if (countryCode == CountryCode.UK) {
            continueUkButton.visibility = View.VISIBLE
        } else {
            continueButton.visibility = View.VISIBLE
        }
    }

    /**
     * Passes the literal id 1 rather than a named constant, and the dismissal callback receives
     * that value.
     */
    override fun showDoubleCheckYourAddressNotification() {
        showInlineNotification(
            R.string.checkout_form_notification_title_address_double_check,
            R.string.checkout_form_notification_description_address_double_check,
            R.string.checkout_form_notification_button_gotit,
            1
        )
    }

    /**
     * A null message falls back to the generic error string.
     */
    override fun showError(message: String?) {
        multiView.setActiveView(R.id.checkout_form_container_error)
        errorMessageView.text = message ?: activity.getString(R.string.info_generic_error)
    }

    /**
     * The numeric code is inserted as text into the generic error format, so the user sees the
     * code inside the standard message.
     */
    override fun showErrorWithCode(code: Int) {
        multiView.setActiveView(R.id.checkout_form_container_error)
        errorMessageView.text = activity.resources.getString(R.string.info_generic_error_format, code.toString())
    }

    override fun showGooglePayButton() {
        googlePayButton.visibility = View.VISIBLE
    }

    /**
     * launchWhenResumed holds the toast back until the activity is resumed, so it can be requested
     * while the screen is returning from the payment sheet. It shows the same text as
     * showInvalidBasketToast.
     */
    override fun showGooglePayErrorToast() {
        activity.lifecycleScope.launchWhenResumed {
            Toast.makeText(
                activity,
                R.string.native_checkout_error_invalid_basket_message,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun showInvalidBasketToast() {
        Toast.makeText(activity, R.string.native_checkout_error_invalid_basket_message, Toast.LENGTH_LONG).show()
    }

    /**
     * Switching to content first means the notification is visible even if progress or an error
     * pane was showing.
     */
    override fun showInvalidContactDetailsNotification() {
        showContent()
        showInlineNotification(
            R.string.checkout_form_notification_title_invalid_contact_details,
            R.string.checkout_form_notification_description_invalid_contact_details,
            R.string.checkout_form_notification_button_gotit,
            NOTIFICATION_ID_INVALID_DETAILS
        )
    }

    override fun showInvalidPostcodeNotification() {
        showContent()
        showInlineNotification(
            R.string.checkout_form_notification_title_invalid_postcode,
            R.string.checkout_form_notification_description_invalid_postcode,
            R.string.checkout_form_notification_button_gotit,
            NOTIFICATION_ID_INVALID_POSTCODE
        )
    }

    /**
     * Marks the characters beyond maxLength with a RoundedBackgroundSpan and moves the cursor to
     * the end. For example, with maxLength 200 and 230 characters, the span covers offsets 200 to
     * 230. The cast works because an EditText's text is an Editable, which is Spannable.
     */
    override fun showMaxNoteLengthBreachedError(maxLength: Int) {
        leaveNoteInputLayout.error = activity.getString(R.string.checkout_form_label_error_note_too_long)

        val spannable = (notesInput.text as Spannable)
        val text = spannable.toString()

        spannable.setSpan(
            RoundedBackgroundSpan(),
            maxLength,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        notesInput.setSelection(text.length)
    }

    /**
     * Used as an expression, the when must cover each AddressDisplayError case in order to
     * compile. It chooses between the city, line and combined messages.
     */
    override fun showMissingAddressFieldError(addressDisplayError: AddressDisplayError) {
        val error: String = when (addressDisplayError) {
            is AddressDisplayError.MissingCity ->
                view.context.getString(R.string.checkout_form_validation_city_required)
            is AddressDisplayError.MissingLine1 ->
                view.context.getString(R.string.checkout_form_validation_line_required)
            is AddressDisplayError.MissingBoth ->
                view.context.getString(R.string.checkout_form_validation_line_city_required)
        }

        addressInputLayout.error = error
    }

    /**
     * Focus is requested after the error is set, so the user is taken to the field that now shows
     * the message; the phone errors below follow the same pattern.
     */
    override fun showNameValidationError() {
        nameInputLayout.error = activity.getString(R.string.checkout_form_invalid_name)
        nameInputLayout.requestFocus()
    }

    override fun showNoValidAddressesNotification() {
        showInlineNotification(
            R.string.checkout_form_notification_title_no_address,
            R.string.checkout_form_notification_description_no_address,
            R.string.checkout_form_notification_button_gotit,
            NOTIFICATION_ID_NO_ADDRESSES
        )
    }

    /**
     * The tag check stops a second copy being shown if the dialog is already in the fragment
     * manager, for example after a repeated trigger. The four strings are the title, message,
     * positive label and negative label.
     */
    override fun showOrderForLaterDialog() {
        if (activity.supportFragmentManager.findFragmentByTag(ORDER_FOR_LATER_DIALOG) != null) {
            return
        }

        val dialog = RenvaLioDialog.newInstance(
            RenvaLioDialog.createArguments(
                activity.getString(R.string.native_checkout_dialog_order_for_later_title),
                activity.getString(R.string.native_checkout_dialog_order_for_later_message),
                activity.getString(R.string.native_checkout_dialog_order_for_later_positive),
                activity.getString(R.string.native_checkout_dialog_order_for_later_negative)
            )
        )
        // Ties the dialog to the checkout fragment as its target, with request code 0.
        dialog.setTargetFragment(fragment, 0)
        dialog.show(activity.supportFragmentManager, ORDER_FOR_LATER_DIALOG)
    }

    /**
     * The SuccessState value is passed as the format argument, so its string form appears inside
     * the generic error message.
     */
    override fun showOrderStateError(state: SuccessState) {
        multiView.setActiveView(R.id.checkout_form_container_error)
        errorMessageView.text = activity.resources.getString(R.string.info_generic_error_format, state)
    }

    override fun showPayPalButton() {
        payPalButton.visibility = View.VISIBLE
    }

    override fun showPhoneChangeForbiddenError() {
        phoneInputLayout.error = activity.getString(R.string.checkout_form_phone_number_change_not_allowed)
        phoneInputLayout.requestFocus()
    }

    override fun showPhoneDuplicateError() {
        phoneInputLayout.error = activity.getString(R.string.checkout_form_phone_number_already_taken)
        phoneInputLayout.requestFocus()
    }

    override fun showPhoneNumberValidationError() {
        phoneInputLayout.error = activity.getString(R.string.checkout_form_invalid_phone_number)
        phoneInputLayout.requestFocus()
    }

    override fun showPotentialDuplicateOrderNotification() {
        showContent()
        showInlineNotification(
            R.string.checkout_form_notification_title_duplicate_order,
            R.string.checkout_form_notification_description_duplicate_order,
            R.string.checkout_form_notification_go_to_orders,
            NOTIFICATION_ID_DUPE_ORDER
        )
    }

    override fun showProgress() {
        multiView.setActiveView(R.id.checkout_form_container_progress)
    }

    /**
     * Has the same duplicate guard as the order-for-later dialog, but passes only a title, message
     * and positive label, so no negative button text is supplied.
     */
    override fun showRestaurantClosingDialog() {
        if (activity.supportFragmentManager.findFragmentByTag(RESTAURANT_IS_CLOSING_DIALOG) != null) {
            return
        }

        val title = view.context.getString(R.string.native_checkout_dialog_restaurant_closing_title)
        val message = view.context.getString(R.string.native_checkout_dialog_restaurant_closing_message)
        val positiveButton = view.context.getString(R.string.native_checkout_dialog_restaurant_closing_positive_button)

        val dialog = RenvaLioDialog.newInstance(
            RenvaLioDialog.createArguments(
                title,
                message,
                positiveButton
            )
        )
        dialog.setTargetFragment(fragment, 0)
        dialog.show(activity.supportFragmentManager, RESTAURANT_IS_CLOSING_DIALOG)
    }

    override fun showTermsCheckBox() {
        termsCheckBox.visibility = View.VISIBLE
    }

    override fun showTermsLabel() {
        termsLabel.visibility = View.VISIBLE
    }

    /**
     * Both subtitle setters look up the toolbar from rootView, as clearToolbarSubtitle does, and
     * set a fixed string resource.
     */
    override fun showToolbarSubtitleForCollection() {
        view.rootView.findViewById<Toolbar>(R.id.toolbar).setSubtitle(R.string.checkout_screen_subtitle_collection)
    }

    override fun showToolbarSubtitleForDelivery() {
        view.rootView.findViewById<Toolbar>(R.id.toolbar).setSubtitle(R.string.checkout_screen_subtitle_delivery)
    }

    /**
     * Shows the content before the short toast, so the form is visible for the user to correct.
     */
    override fun showUpdateConsumerValidationErrorMessage() {
        showContent()
        Toast.makeText(
            activity,
            activity.getString(R.string.checkout_form_validation_failed_message),
            Toast.LENGTH_SHORT
        ).show()
    }
}
