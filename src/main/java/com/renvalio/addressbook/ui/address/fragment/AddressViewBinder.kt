/*
 * Binds an address add or edit form to its views, reads what the user typed, validates it and
 * hands the result to a host through a callback. Construction does all wiring: the screen state
 * picks title, delete button and prefilled text, and the view configuration decides which fields
 * are shown and which are validated. Saving clears old errors, runs the form validator and either
 * scrolls up to the errors or builds a DisplayAddress for the callback. After that the host drives
 * the screen through the public handle and show methods: progress or content, geocode error, error
 * snackbar and success toast.
 */
package com.renvalio.addressbook.ui.address.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renvalio.addressbook.ui.R
import com.renvalio.addressbook.ui.address.AddressScreenConfiguration
import com.renvalio.addressbook.ui.address.DisplayAddress
import com.renvalio.addressbook.ui.address.DisplayGeocodeErrorAction
import com.renvalio.addressbook.ui.address.ErrorEvent
import com.renvalio.addressbook.ui.address.HintProvider
import com.renvalio.addressbook.ui.address.Requirement.GONE
import com.renvalio.addressbook.ui.address.Requirement.OPTIONAL
import com.renvalio.addressbook.ui.address.Requirement.REQUIRED
import com.renvalio.addressbook.ui.address.ScreenState
import com.renvalio.addressbook.ui.address.UserInputValidator
import com.renvalio.addressbook.ui.address.ViewsConfiguration
import com.renvalio.addressbook.ui.address.tracking.AddressTrackingEvent
import com.renvalio.addressbook.ui.common.AddressUiState
import com.renvalio.addressbook.ui.common.GeoCodeErrorState
import com.renvalio.addressbook.ui.common.exhaustive
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.logging.logDebug
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import com.renvalio.utilities.ui.Keyboard
import com.renvalio.utilities.validation.FieldValidator.ValidationRule
import com.renvalio.utilities.validation.FormValidator

/**
 * The two lambda parameters default to a snackbar and a toast on the bound view, so they can be
 * swapped without touching the rest of the binder. The class also implements the no-argument
 * String function type.
 */
@Suppress("TooManyFunctions")
class AddressViewBinder(
    private val view: View,
    private val callback: Callback,
    private val viewsConfiguration: ViewsConfiguration,
    private val userInputValidator: UserInputValidator,
    private val hintProvider: HintProvider,
    private val addressScreenConfiguration: AddressScreenConfiguration,
    private val hasAddressBeenPrePopulatedOnceAlready: Boolean,
    private val showSnackBar: () -> Unit = {
        Snackbar.make(view, R.string.global_dialog_message_service_error, Snackbar.LENGTH_LONG).show()
    },
    private val showSuccessToast: () -> Unit = {
        Toast.makeText(view.context, R.string.global_address_book_toast_address_updated_success, Toast.LENGTH_SHORT).show()
    }
) :
    () -> String {

    // Log tag used by the logging extensions
    private val tagProvider: () -> String = { "AddressViewBinder" }

    // Its displayed child is switched between INDEX_CONTENT and INDEX_PROGRESS, so the layout's
    // children must be in that order.
    private val viewFlipper: ViewFlipper = view.findViewById(R.id.view_flipper)
    // scrollToTop scrolls this view after a failed save and whenever the geocode error is shown.
    private val scrollViewContent: ScrollView = view.findViewById(R.id.scrollview_content)

    private val toolbar: Toolbar = view.findViewById(R.id.toolbar)
    // Each field is a layout and edit text pair: the layout carries hint, visibility and error
    // message, and the edit text carries the text read by the trimmed getters below.
    private val addressLine1Layout: TextInputLayout = view.findViewById(R.id.address_line_1)
    private val addressLine1EditText: TextInputEditText = view.findViewById(R.id.address_line_1_edittext)
    private val addressLine2Layout: TextInputLayout = view.findViewById(R.id.address_line_2)
    private val addressLine2EditText: TextInputEditText = view.findViewById(R.id.address_line_2_edittext)
    private val addressLine3Layout: TextInputLayout = view.findViewById(R.id.address_line_3)
    private val addressLine3EditText: TextInputEditText = view.findViewById(R.id.address_line_3_edittext)
    private val addressLine4Layout: TextInputLayout = view.findViewById(R.id.address_line_4)
    private val addressLine4EditText: TextInputEditText = view.findViewById(R.id.address_line_4_edittext)
    private val cityLayout: TextInputLayout = view.findViewById(R.id.address_city)
    private val cityEditText: TextInputEditText = view.findViewById(R.id.address_city_edittext)
    private val postcodeLayout: TextInputLayout = view.findViewById(R.id.address_postcode)
    private val postcodeEditText: TextInputEditText = view.findViewById(R.id.address_postcode_edittext)
    // The save click is wired in init; the delete click is wired only by setupDeleteButton on the
    // edit screen.
    private val saveAddressButton: Button = view.findViewById(R.id.button_save_address)
    private val deleteAddressButton: Button = view.findViewById(R.id.button_delete_address)

    // These three are kept mutually exclusive by the listeners in setupAddressNameChooser, and
    // getAddressName reads their checked state on save.
    private val homeRadioButton: AppCompatRadioButton = view.findViewById(R.id.address_name_chooser_home)
    private val workRadioButton: AppCompatRadioButton = view.findViewById(R.id.address_name_chooser_work)
    private val customRadioButton: AppCompatRadioButton = view.findViewById(R.id.address_name_chooser_custom)
    private val customAddressNameEditText: TextInputEditText = view.findViewById(R.id.address_name_custom)

    // Shown or hidden once from the screen configuration at construction, then by
    // handleGeocodeErrorState.
    private val geocodingErrorView: TextView = view.findViewById(R.id.address_book_geocoding_error)
    private val postcodeHelpView: TextView = view.findViewById(R.id.address_book_postcode_help)
    private val chooseNameInfoView: TextView = view.findViewById(R.id.address_book_choose_name_info)
    private val addressNameSelectionGroup: LinearLayout = view.findViewById(R.id.address_name_selection_group)

    // Holds rules only for fields whose requirement is REQUIRED, so optional and hidden fields
    // never block a save.
    private val formValidator = FormValidator()

    // The host's side of the binder: it receives the built address, the address to delete, up
    // navigation, tracking events and the signal that prefilling is done.
    interface Callback {
        fun saveAddress(displayAddress: DisplayAddress)
        fun deleteAddressClicked(consumerAddress: ConsumerAddress)
        fun homeButtonClicked()
        fun track(trackingEvent: AddressTrackingEvent)
        fun stopPrePopulatingAddressFields()
    }

    // The property initializers above run before this block, so every findViewById result exists
    // when these steps run; moving the block above the fields would break them. Prefilled text is
    // set before the error-clearing and custom-name watchers are attached, so prefilling fires
    // neither.
    init {

        setupScreenState()
        setupToolbarNavigation()
        setupHints()
        setupValidation()
        setupPostCodeHelp()
        addErrorClearingWatchers()
        updateGeocodeErrorVisibility()
        setupAddressNameChooser()

        saveAddressButton.setOnClickListener { onSaveClicked() }
    }

    // Returns the tag from tagProvider, so the binder can be passed wherever a () -> String is
    // expected.
    override fun invoke(): String = tagProvider()

    // A new address starts with empty fields and has nothing to delete, so the delete button is
    // hidden.
    private fun setupAddScreen() {
        toolbar.title = view.resources.getString(R.string.global_customer_details_toolbar_title_new_address)
        deleteAddressButton.visibility = View.GONE
    }

    private fun setupAddAndPrepopulateScreen(prepopulate: ScreenState.AddAndPrepopulate) {
        toolbar.title = view.resources.getString(R.string.global_customer_details_toolbar_title_new_address)
        deleteAddressButton.visibility = View.GONE

        if (!hasAddressBeenPrePopulatedOnceAlready) {
            addressLine1EditText.setText(prepopulate.addressLine1)
            addressLine2EditText.setText(prepopulate.addressLine2)
            addressLine3EditText.setText(prepopulate.addressLine3)
            cityEditText.setText(prepopulate.city)
            postcodeEditText.setText(prepopulate.postCode)
            callback.stopPrePopulatingAddressFields()
        } else {
            logDebug { "We have pre-populated the fields once already so let's not spam the user" }
        }
    }

    // Each watcher removes a field's error after any edit of that field, so a message set by a
    // failed save disappears as soon as the user starts fixing it. Fields without an error are
    // left alone.
    private fun addErrorClearingWatchers() {
        addressLine1EditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (addressLine1Layout.isErrorEnabled) {
                    addressLine1Layout.error = null
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        addressLine2EditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (addressLine2Layout.isErrorEnabled) {
                    addressLine2Layout.error = null
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        addressLine3EditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (addressLine3Layout.isErrorEnabled) {
                    addressLine3Layout.error = null
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        addressLine4EditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (addressLine4Layout.isErrorEnabled) {
                    addressLine4Layout.error = null
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        cityEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (cityLayout.isErrorEnabled) {
                    cityLayout.error = null
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        postcodeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (postcodeLayout.isErrorEnabled) {
                    postcodeLayout.error = null
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    // Runs first on every save so that only errors from the current validation pass are shown.
    private fun clearAllErrors() {
        addressLine1Layout.error = null
        addressLine2Layout.error = null
        addressLine3Layout.error = null
        addressLine4Layout.error = null
        cityLayout.error = null
        postcodeLayout.error = null
    }

    private fun setupEditScreen(edit: ScreenState.Edit) {
        toolbar.title = view.resources.getString(R.string.global_customer_details_toolbar_title_edit_address)
        setupDeleteButton(edit)

        if (!hasAddressBeenPrePopulatedOnceAlready) {
            addressLine1EditText.setText(edit.consumerAddress.line1)
            addressLine2EditText.setText(edit.consumerAddress.line2)
            addressLine3EditText.setText(edit.consumerAddress.line3)
            addressLine4EditText.setText(edit.consumerAddress.line4)
            cityEditText.setText(edit.consumerAddress.city)
            postcodeEditText.setText(edit.consumerAddress.zipCode)
            callback.stopPrePopulatingAddressFields()
        } else {
            logDebug { "We have pre-populated the fields once already so let's not spam the user" }
        }
    }

    private fun getAddressName(): String = when {
        homeRadioButton.isChecked -> homeRadioButton.text.toString()
        workRadioButton.isChecked -> workRadioButton.text.toString()
        userInputValidator.isAddressNameValid(customAddressNameEditText.text.toString()) -> {
            customAddressNameEditText.text.toString().trim()
        }
        getPostCode().isNotBlank() -> getPostCode()
        else -> {
            logDebug { "Postcode is optional otherwise we would never reach this point. Defaulting to line1" }
            getAddressLine1()
        }
    }

    // All getters trim, so validation rules and the saved address both see text without leading or
    // trailing spaces.
    private fun getCity(): String = cityEditText.text.toString().trim()

    private fun getAddressLine1(): String = addressLine1EditText.text.toString().trim()

    private fun getAddressLine2(): String = addressLine2EditText.text.toString().trim()

    private fun getAddressLine3(): String = addressLine3EditText.text.toString().trim()

    private fun getAddressLine4(): String = addressLine4EditText.text.toString().trim()

    private fun getPostCode(): String = postcodeEditText.text.toString().trim()

    // Initial geocode error visibility from the configuration; Show also scrolls to the top so the
    // message is seen.
    private fun updateGeocodeErrorVisibility() {
        when (addressScreenConfiguration.displayGeocodeError) {
            DisplayGeocodeErrorAction.Show -> showGeocodeError()
            DisplayGeocodeErrorAction.DoNotShow -> geocodingErrorView.visibility = View.GONE
        }
    }

    // DisplayAddress is built positionally, so this argument order must match its constructor.
    // Runs only after validation has passed.
    private fun submitAddress() {
        callback.saveAddress(
            DisplayAddress(
                getAddressLine1(),
                getAddressLine2(),
                getAddressLine3(),
                getAddressLine4(),
                getCity(),
                getPostCode(),
                getAddressName()
            )
        )
    }

    // FOCUS_UP brings the top of the form into view, where the geocode error and the first fields
    // sit.
    private fun scrollToTop() {
        scrollViewContent.fullScroll(ScrollView.FOCUS_UP)
    }

    // REQUIRED and OPTIONAL both show the button. A click hides the keyboard and passes the
    // address captured from this edit state, not the current field text.
    private fun setupDeleteButton(edit: ScreenState.Edit) {
        when (viewsConfiguration.delete.requirement) {
            REQUIRED, OPTIONAL -> {
                deleteAddressButton.visibility = View.VISIBLE
                deleteAddressButton.setOnClickListener {
                    Keyboard.hideKeyboard(deleteAddressButton)
                    callback.deleteAddressClicked(edit.consumerAddress)
                }
            }
            GONE -> deleteAddressButton.visibility = View.GONE
        }
    }

    // Only REQUIRED shows the help text; any other requirement hides it. linkifyHtml makes the
    // HTML links in the text clickable, and the listener tracks the click. It then returns false,
    // leaving the click unhandled so the library's default link action still runs.
    private fun setupPostCodeHelp() {
        when (viewsConfiguration.helpPostCode.requirement) {
            REQUIRED -> {
                postcodeHelpView.visibility = View.VISIBLE
                postcodeHelpView.movementMethod = BetterLinkMovementMethod.linkifyHtml().setOnLinkClickListener { _, _ ->
                    callback.track(AddressTrackingEvent.HelpPostCode)
                    false
                }
            }
            else -> postcodeHelpView.visibility = View.GONE
        }.exhaustive
    }

    // Hints come from the injected provider, so labels can differ per configuration without layout
    // changes.
    private fun setupHints() {
        addressLine1Layout.hint = hintProvider.hintLine1
        addressLine2Layout.hint = hintProvider.hintLine2
        addressLine3Layout.hint = hintProvider.hintLine3
        addressLine4Layout.hint = hintProvider.hintLine4
        cityLayout.hint = hintProvider.hintCity
        postcodeLayout.hint = hintProvider.hintPostCode
    }

    // The same pattern is used for each field. REQUIRED makes it visible and adds a validator
    // rule, OPTIONAL makes it visible with no rule, and GONE hides it with no rule. The mandatory
    // message is looked up once and shared by every rule.
    private fun setupValidation() {
        val mandatoryErrorMessage = view.context.getString(R.string.global_label_form_error_field_mandatory)

        when (viewsConfiguration.line1.requirement) {
            REQUIRED -> {
                addressLine1Layout.visibility = View.VISIBLE
                formValidator.addField(addressLine1EditText).addValidationRule(object : ValidationRule<TextInputEditText> {
                    override fun isSatisfied(view: TextInputEditText): Boolean {
                        return userInputValidator.isAddressLineValid(getAddressLine1())
                    }

                    override fun onError(view: TextInputEditText) {
                        // Each failure is tracked before the error is set, so one failed save can
                        // send one tracking event per failing field.
                        callback.track(AddressTrackingEvent.ValidationError("inline_error_address_line_validation_failure"))
                        addressLine1Layout.error = mandatoryErrorMessage
                    }
                })
            }
            OPTIONAL -> addressLine1Layout.visibility = View.VISIBLE
            GONE -> addressLine1Layout.visibility = View.GONE
        }

        when (viewsConfiguration.line2.requirement) {
            REQUIRED -> {
                addressLine2Layout.visibility = View.VISIBLE
                formValidator.addField(addressLine2EditText).addValidationRule(object : ValidationRule<TextInputEditText> {
                    override fun isSatisfied(view: TextInputEditText): Boolean {
                        return userInputValidator.isAddressLineValid(getAddressLine2())
                    }

                    override fun onError(view: TextInputEditText) {
                        callback.track(AddressTrackingEvent.ValidationError("inline_error_address_line_validation_failure"))
                        addressLine2Layout.error = mandatoryErrorMessage
                    }
                })
            }
            OPTIONAL -> addressLine2Layout.visibility = View.VISIBLE
            GONE -> addressLine2Layout.visibility = View.GONE
        }

        when (viewsConfiguration.line3.requirement) {
            REQUIRED -> {
                addressLine3Layout.visibility = View.VISIBLE
                formValidator.addField(addressLine3EditText).addValidationRule(object : ValidationRule<TextInputEditText> {
                    override fun isSatisfied(view: TextInputEditText): Boolean {
                        return userInputValidator.isAddressLineValid(getAddressLine3())
                    }

                    override fun onError(view: TextInputEditText) {
                        callback.track(AddressTrackingEvent.ValidationError("inline_error_address_line_validation_failure"))
                        addressLine3Layout.error = mandatoryErrorMessage
                    }
                })
            }
            OPTIONAL -> addressLine3Layout.visibility = View.VISIBLE
            GONE -> addressLine3Layout.visibility = View.GONE
        }

        when (viewsConfiguration.line4.requirement) {
            REQUIRED -> {
                addressLine4Layout.visibility = View.VISIBLE
                formValidator.addField(addressLine4EditText).addValidationRule(object : ValidationRule<TextInputEditText> {
                    override fun isSatisfied(view: TextInputEditText): Boolean {
                        return userInputValidator.isAddressLineValid(getAddressLine4())
                    }

                    override fun onError(view: TextInputEditText) {
                        callback.track(AddressTrackingEvent.ValidationError("inline_error_address_line_validation_failure"))
                        addressLine4Layout.error = mandatoryErrorMessage
                    }
                })
            }
            OPTIONAL -> addressLine4Layout.visibility = View.VISIBLE
            GONE -> addressLine4Layout.visibility = View.GONE
        }

        // City uses its own validator check and tracking label but the same mandatory message.
        when (viewsConfiguration.city.requirement) {
            REQUIRED -> {
                cityLayout.visibility = View.VISIBLE
                formValidator.addField(cityEditText).addValidationRule(object : ValidationRule<TextInputEditText> {
                    override fun isSatisfied(view: TextInputEditText): Boolean {
                        return userInputValidator.isCityValid(getCity())
                    }

                    override fun onError(view: TextInputEditText) {
                        callback.track(AddressTrackingEvent.ValidationError("inline_error_city_validation_failure"))
                        cityLayout.error = mandatoryErrorMessage
                    }
                })
            }
            OPTIONAL -> cityLayout.visibility = View.VISIBLE
            GONE -> cityLayout.visibility = View.GONE
        }

        // Postcode is the only field whose error text depends on the input.
        when (viewsConfiguration.postCode.requirement) {
            REQUIRED -> {
                postcodeLayout.visibility = View.VISIBLE
                formValidator.addField(postcodeEditText).addValidationRule(object : ValidationRule<TextInputEditText> {
                    override fun isSatisfied(view: TextInputEditText): Boolean {
                        return userInputValidator.isPostCodeValid(getPostCode())
                    }

                    // A blank postcode gets the mandatory message, and a non-blank one the
                    // validator rejects gets the postcode format message. For example, "   " trims
                    // to blank and shows the mandatory text.
                    override fun onError(view: TextInputEditText) {
                        callback.track(AddressTrackingEvent.ValidationError("inline_error_postcode_validation_failure"))
                        if (getPostCode().isBlank()) {
                            postcodeLayout.error = mandatoryErrorMessage
                        } else {
                            postcodeLayout.error = view.context.getString(R.string.global_address_book_input_error_postcode)
                        }
                    }
                })
            }
            OPTIONAL -> postcodeLayout.visibility = View.VISIBLE
            GONE -> postcodeLayout.visibility = View.GONE
        }

        // The name chooser only changes visibility here and has no rule; getAddressName always
        // falls back to a value.
        when (viewsConfiguration.addressName.requirement) {
            REQUIRED, OPTIONAL -> {
                chooseNameInfoView.visibility = View.VISIBLE
                addressNameSelectionGroup.visibility = View.VISIBLE
            }
            GONE -> {
                chooseNameInfoView.visibility = View.GONE
                addressNameSelectionGroup.visibility = View.GONE
            }
        }
    }

    // Checking one button unchecks the other two. Those unchecks call the other listeners with
    // isChecked false, which do nothing, so no loop forms.
    private fun setupAddressNameChooser() {
        homeRadioButton.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                customRadioButton.isChecked = false
                workRadioButton.isChecked = false
            }
        }

        workRadioButton.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                customRadioButton.isChecked = false
                homeRadioButton.isChecked = false
            }
        }

        customRadioButton.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                workRadioButton.isChecked = false
                homeRadioButton.isChecked = false
            }
        }

        // Typing a non-blank custom name selects the custom option and clears home and work.
        // Clearing the text unchecks custom, which may leave no option selected.
        customAddressNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable.isNullOrBlank()) {
                    customRadioButton.isChecked = false
                } else {
                    workRadioButton.isChecked = false
                    homeRadioButton.isChecked = false
                    customRadioButton.isChecked = true
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    // Up navigation is left entirely to the host through homeButtonClicked.
    private fun setupToolbarNavigation() {
        toolbar.setNavigationIcon(R.drawable.iconography_navigation_up_active)
        toolbar.setNavigationOnClickListener { callback.homeButtonClicked() }
    }

    // The exhaustive marker on the when makes a new ScreenState subtype fail to compile until it
    // is handled here.
    private fun setupScreenState() {
        when (val screenState = addressScreenConfiguration.screenState) {
            ScreenState.Add -> setupAddScreen()
            is ScreenState.Edit -> setupEditScreen(screenState)
            is ScreenState.AddAndPrepopulate -> setupAddAndPrepopulateScreen(screenState)
        }.exhaustive
    }

    // Displays the form child of the flipper.
    private fun showContent() {
        viewFlipper.displayedChild = INDEX_CONTENT
    }

    // Scrolls as well as showing, so the error is not hidden above the current scroll position.
    private fun showGeocodeError() {
        geocodingErrorView.visibility = View.VISIBLE
        scrollToTop()
    }

    // Displays the progress child, hiding the form.
    private fun showProgress() {
        viewFlipper.displayedChild = INDEX_PROGRESS
    }

    // Clearing errors and hiding the keyboard come before validation, so only errors from this
    // pass remain and the form is not covered. The error texts come from the onError hooks
    // registered in setupValidation. A failed pass scrolls to the top; a passed one submits the
    // address.
    private fun onSaveClicked() {
        clearAllErrors()
        Keyboard.hideKeyboard(saveAddressButton)
        val validate = formValidator.validate()
        if (!validate) {
            scrollToTop()
            logDebug { "Inputs not valid. Showing error views." }
        } else if (validate) {
            submitAddress()
        }
    }

    // The runtime counterpart of updateGeocodeErrorVisibility, driven by the host after
    // construction.
    fun handleGeocodeErrorState(geoCodeErrorState: GeoCodeErrorState) {
        when (geoCodeErrorState) {
            GeoCodeErrorState.Show -> showGeocodeError()
            GeoCodeErrorState.Hide -> geocodingErrorView.visibility = View.GONE
        }.exhaustive
    }

    // Switches the flipper between form and progress; the host controls when each is shown.
    fun handleUiState(uiState: AddressUiState) {
        when (uiState) {
            AddressUiState.ShowContent -> showContent()
            AddressUiState.ShowProgress -> showProgress()
        }.exhaustive
    }

    // All three errors show the same snackbar. Separate branches keep the exhaustive check, so a
    // new ErrorEvent must be handled here.
    fun showError(errorEvent: ErrorEvent) {
        when (errorEvent) {
            ErrorEvent.AddNewAddressError -> showSnackBar()
            ErrorEvent.UpdateAddressError -> showSnackBar()
            ErrorEvent.DeleteAddressError -> showSnackBar()
        }.exhaustive
    }

    // Delegates to the injected success action, which by default is a short toast on the bound
    // view's context.
    fun showSuccess() {
        showSuccessToast()
    }

    // Child positions inside view_flipper; they must match the layout's child order.
    companion object {
        const val INDEX_CONTENT = 0
        const val INDEX_PROGRESS = 1
    }
}
