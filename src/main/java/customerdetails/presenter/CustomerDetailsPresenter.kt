/*
 * Turns screen callbacks into events for the view model, and formats numbers, money, dates and tip
 * amounts for display. Nearly every method builds one event from its arguments and passes it to
 * viewModel.dispatchCustomerDetailsEvent, keeping no state of its own between calls. A few methods
 * add logic first: validateField picks a validation for the field, updatePaymentMethod picks a
 * payment event, and updateTipDetails parses the tip amount from its label. The formatting helpers
 * return strings and dispatch nothing.
 */
package customerdetails.presenter

import androidx.compose.ui.text.input.TextFieldValue
import app.format.PriceFormatter
import applocale.AppLocaleManager
import checkout.customerdetails.viewmodel.CustomerDetailsViewModel
import checkoutmodel.PaymentProvider
import checkoutmodel.PersonalDetails
import checkoutmodel.TipUpdateDetails
import com.renvalio.checkout.customerdetails.model.DisplayPaymentSelection
import com.renvalio.checkout.customerdetails.view.activities.CustomerDetailsActivity
import com.renvalio.checkout.customerdetails.view.events.ClearFieldFocus
import com.renvalio.checkout.customerdetails.view.events.ClearNote
import com.renvalio.checkout.customerdetails.view.events.ContactOptInChanged
import com.renvalio.checkout.customerdetails.view.events.DateOfBirthChanged
import com.renvalio.checkout.customerdetails.view.events.DismissPayment
import com.renvalio.checkout.customerdetails.view.events.EmailOptInChanged
import com.renvalio.checkout.customerdetails.view.events.ErrorShown
import com.renvalio.checkout.customerdetails.view.events.FieldEdited
import com.renvalio.checkout.customerdetails.view.events.FieldNoteChanged
import com.renvalio.checkout.customerdetails.view.events.FieldNotesChanged
import com.renvalio.checkout.customerdetails.view.events.FieldScaleChanged
import com.renvalio.checkout.customerdetails.view.events.FieldValidationChanged
import com.renvalio.checkout.customerdetails.view.events.FulfilmentTimeChanged
import com.renvalio.checkout.customerdetails.view.events.GooglePaySelected
import com.renvalio.checkout.customerdetails.view.events.LoyaltyOptInChanged
import com.renvalio.checkout.customerdetails.view.events.MarketingOptInChanged
import com.renvalio.checkout.customerdetails.view.events.NoteTypeSelected
import com.renvalio.checkout.customerdetails.view.events.NotesHidden
import com.renvalio.checkout.customerdetails.view.events.PayPalSelected
import com.renvalio.checkout.customerdetails.view.events.PaymentErrorCleared
import com.renvalio.checkout.customerdetails.view.events.PaymentNotSelected
import com.renvalio.checkout.customerdetails.view.events.PaymentOptionSelected
import com.renvalio.checkout.customerdetails.view.events.PaymentReset
import com.renvalio.checkout.customerdetails.view.events.PersonalDetailsChanged
import com.renvalio.checkout.customerdetails.view.events.ReferenceChanged
import com.renvalio.checkout.customerdetails.view.events.TipAmountChanged
import com.renvalio.checkout.customerdetails.view.events.TipCancelled
import com.renvalio.checkout.customerdetails.view.events.TipConfirmed
import com.renvalio.checkout.customerdetails.view.events.TipUpdated
import com.renvalio.checkout.customerdetails.view.events.VoucherApplied
import com.renvalio.checkout.customerdetails.view.events.VoucherChanged
import com.renvalio.checkout.customerdetails.view.events.VoucherEntered
import com.renvalio.checkout.customerdetails.view.events.VoucherSource
import customerfields.FieldValidation
import customerfields.ScrollField
import features.CheckoutFeatures
import java.text.NumberFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import notes.NoteType

/**
 * Presentation logic for the customer details screen
 */
internal class CustomerDetailsPresenter(
    private val activity: CustomerDetailsActivity,
    private val viewModel: CustomerDetailsViewModel,
    private val moneyFormatter: PriceFormatter,
    private val checkoutFeatures: CheckoutFeatures,
    appLocaleManager: AppLocaleManager
) {

    /**
     * The locale is read once from appLocaleManager's current state when the presenter is built,
     * so later locale changes do not reach this formatter.
     */
    private val numberFormat = NumberFormat.getNumberInstance(appLocaleManager.state.value.locale.locale)
        .apply {
            // With zero to two fraction digits, 10.0 formats as "10", 12.5 as "12.5" and 3.456 as
            // "3.46", with separators taken from the app locale.
            minimumFractionDigits = 0
            maximumFractionDigits = 2
        }

    fun onClearNote() = viewModel.dispatchCustomerDetailsEvent(ClearNote)

    fun updateReference(referenceOriginal: String) {
        viewModel.dispatchCustomerDetailsEvent(ReferenceChanged(referenceOriginal))
    }

    fun updateFieldNote(customerDetailsFieldNotes: ScrollField, noteOriginal: String) =
        viewModel.dispatchCustomerDetailsEvent(
            FieldNoteChanged(
                customerDetailsField = customerDetailsFieldNotes,
                note = noteOriginal
            )
        )

    fun updatePersonalDetails(displayPersonalDetails: PersonalDetails) =
        viewModel.dispatchCustomerDetailsEvent(PersonalDetailsChanged(displayPersonalDetails))

    fun updateTipAmount(amount: Double) = viewModel.dispatchCustomerDetailsEvent(TipAmountChanged(amount))

    /**
     * Every fulfilment time change is sent under the FULFILMENT_TIME field, whatever the caller is
     * editing.
     */
    fun updateFulfilmentTime(fulfilmentTime: String) {
        viewModel.dispatchCustomerDetailsEvent(
            FulfilmentTimeChanged(
                customerDetailsField = ScrollField.FULFILMENT_TIME,
                fulfilmentTime = fulfilmentTime
            )
        )
    }

    /**
     * Only the text of the TextFieldValue is validated; selection and composition are dropped.
     */
    fun validateField(fieldValidationInfo: Pair<ScrollField, TextFieldValue>) {
        val (field, fieldValue) = fieldValidationInfo
        // Each listed field maps to its own validation. Any other ScrollField, such as
        // FULFILMENT_TIME, maps to FieldValidation.None, which is still dispatched.
        val fieldValidation = when (field) {
            ScrollField.FIRST_NAME -> FieldValidation.FirstName(fieldValue.text)
            ScrollField.LAST_NAME -> FieldValidation.LastName(fieldValue.text)
            ScrollField.PHONE -> FieldValidation.Phone(fieldValue.text)
            ScrollField.TABLE -> FieldValidation.Table(fieldValue.text)
            ScrollField.NOTE -> FieldValidation.Note(fieldValue.text)
            ScrollField.NOTE_KITCHEN -> FieldValidation.NoteKitchen(fieldValue.text)
            ScrollField.NOTE_COURIER -> FieldValidation.NoteCourier(fieldValue.text)
            ScrollField.JET_PAY_REFERENCE -> FieldValidation.LanraLiaReference(fieldValue.text)
            ScrollField.VOUCHER -> FieldValidation.Voucher(fieldValue.text)
            else -> FieldValidation.None
        }
        viewModel.dispatchCustomerDetailsEvent(FieldValidationChanged(fieldValidation))
    }

    fun onClearFieldFocus() = viewModel.dispatchCustomerDetailsEvent(ClearFieldFocus)

    fun updateVoucher(voucher: String) = viewModel.dispatchCustomerDetailsEvent(VoucherChanged(voucher))

    fun setMarketingOptIn(value: Boolean) = viewModel.dispatchCustomerDetailsEvent(MarketingOptInChanged(value))

    fun setEmailOptIn(value: Boolean) = viewModel.dispatchCustomerDetailsEvent(EmailOptInChanged(value))

    /**
     * The incoming amount is replaced by the value parsed from the label, so the label decides the
     * tip amount. A label that cannot be parsed gives an amount of 0.0.
     */
    fun updateTipDetails(tipUpdateDetails: TipUpdateDetails) {
        viewModel.dispatchCustomerDetailsEvent(
            TipUpdated(
                tipUpdate = tipUpdateDetails.copy(
                    amount = parseAmount(tipUpdateDetails.label, tipUpdateDetails.hasCurrencySymbol)
                )
            )
        )
    }

    fun applyVoucher(voucher: String, source: VoucherSource) = viewModel.dispatchCustomerDetailsEvent(
        VoucherEntered(
            voucher = voucher,
            voucherSource = source
        )
    )

    fun onTipCancelled() = viewModel.dispatchCustomerDetailsEvent(TipCancelled)

    fun onTipConfirmed() = viewModel.dispatchCustomerDetailsEvent(TipConfirmed)

    fun selectNoteType(noteType: NoteType) = viewModel.dispatchCustomerDetailsEvent(NoteTypeSelected(noteType))

    fun onNotesHidden() = viewModel.dispatchCustomerDetailsEvent(NotesHidden)

    /**
     * ofLocalizedDate takes the JVM default locale, not the app locale used by numberFormat, and
     * the SHORT style prints only the date part of the ZonedDateTime.
     */
    fun formatDate(date: ZonedDateTime) =
        date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))

    /**
     * Formatting is left entirely to PriceFormatter. The true argument is fixed, and only
     * truncation varies by caller.
     */
    fun formatMoney(value: Double, withTruncation: Boolean): String =
        moneyFormatter.formatValue(value, true, withTruncation)

    /**
     * The number goes through the app-locale numberFormat before the percent sign is added, so
     * 12.5 gives "12.5%" in an English locale.
     */
    fun formatPercentage(value: Double): String = "${numberFormat.format(value)}%"

    /**
     * With a currency symbol, a label "€ 2,50" with symbol "€" becomes "2,50", then "2.50", then
     * 2.5. Without one, only commas are changed to dots. Every comma becomes a dot, so "1.000,50"
     * becomes "1.000.50", cannot be parsed, and returns 0.0.
     */
    fun parseAmount(chipLabel: String, hasCurrencySymbol: Boolean): Double = try {
        val currencySymbol = moneyFormatter.currencySymbol()
        val tipAmountString = when (hasCurrencySymbol) {
            true -> chipLabel.replace(currencySymbol, "").trim().replace(",", ".")
            false -> chipLabel.replace(",", ".")
        }
        tipAmountString.toDouble()
    } catch (e: NumberFormatException) {
        0.0
    }

    /**
     * The amount always has two decimals in the JVM default locale, so 2.5 gives "2.50" in English
     * and "2,50" in German. parseAmount accepts either form because it swaps commas for dots.
     */
    fun formatTipAmount(tippingAmount: Double): String =
        String.format(Locale.getDefault(), "%.2f", tippingAmount)

    fun setContactOptIn(value: Boolean) = viewModel.dispatchCustomerDetailsEvent(ContactOptInChanged(value))

    fun setLoyaltyOptIn(value: Boolean) = viewModel.dispatchCustomerDetailsEvent(LoyaltyOptInChanged(value))

    fun onFieldChanged(customerDetailsField: ScrollField) =
        viewModel.dispatchCustomerDetailsEvent(FieldEdited(customerDetailsField))

    /**
     * A new PaymentErrorCleared instance is made on each call, while most other events here are
     * passed as single objects.
     */
    fun clearPaymentError() = viewModel.dispatchCustomerDetailsEvent(PaymentErrorCleared())

    fun onPaymentReset() = viewModel.dispatchCustomerDetailsEvent(PaymentReset)

    /**
     * The first element is matched against PaymentProvider values and the second says whether the
     * option is now selected.
     */
    fun updatePaymentMethod(paymentInformation: Pair<String, Boolean>) {
        val (type, isSelected) = paymentInformation
        when {
            // Google Pay needs no feature flag. Its event carries the activity.
            type == PaymentProvider.GOOGLE_PAY.value && isSelected ->
                viewModel.dispatchCustomerDetailsEvent(GooglePaySelected(activity))
            // PayPal is chosen only when its type matches, checkoutFeatures.isPayPalEnabled() is
            // true and it is selected. With the flag off, a selected PayPal option falls through
            // to PaymentNotSelected.
            type == PaymentProvider.PAY_PAL_BRAINTREE.value && checkoutFeatures.isPayPalEnabled() && isSelected ->
                viewModel.dispatchCustomerDetailsEvent(PayPalSelected)
            else -> viewModel.dispatchCustomerDetailsEvent(PaymentNotSelected)
        }
    }

    fun onDismissPayment() = viewModel.dispatchCustomerDetailsEvent(DismissPayment)

    fun applyVoucherCode(voucher: String) = viewModel.dispatchCustomerDetailsEvent(VoucherApplied(voucher))

    /**
     * Visibility is always sent as true. The height may be null and is passed through unchanged.
     */
    fun showError(errorHeight: Int?) = viewModel.dispatchCustomerDetailsEvent(
        ErrorShown(
            isVisible = true,
            errorHeight = errorHeight
        )
    )

    /**
     * Sends FieldNotesChanged, a different event from the FieldNoteChanged sent by
     * updateFieldNote, though both take a field and a string.
     */
    fun changeFieldNote(customerDetailsFieldNotes: ScrollField, noteNew: String) =
        viewModel.dispatchCustomerDetailsEvent(FieldNotesChanged(customerDetailsFieldNotes, noteNew))

    fun selectPaymentOption(displayPaymentSelection: DisplayPaymentSelection) =
        viewModel.dispatchCustomerDetailsEvent(PaymentOptionSelected(displayPaymentSelection))

    /**
     * The scale is forwarded as given, with no range check here.
     */
    fun updateFieldScale(customerDetailsField: ScrollField, scale: Float) =
        viewModel.dispatchCustomerDetailsEvent(
            FieldScaleChanged(customerDetailsField = customerDetailsField, scale = scale)
        )

    /**
     * The date string is forwarded without being parsed or checked.
     */
    fun updateDateOfBirth(dateOfBirthUtcString: String) {
        viewModel.dispatchCustomerDetailsEvent(DateOfBirthChanged(dateOfBirthUtcString))
    }
}
