/*
 * Renders the voucher bottom sheet: a voucher code text field, Cancel and Apply buttons and,
 * unless vouchers are unavailable, a voucher list. All state comes in through
 * displayCustomerDetails, and each user action goes out through a callback. The only thing the
 * composable does on its own is hide the sheet. Whenever the sheet's current value becomes Hidden,
 * whether from Cancel, from a VoucherSheetOpened command on the event flow or from any other
 * dismissal, onApply is invoked. Commands are collected only while the lifecycle owner is at least
 * STARTED.
 */
package checkout.customerdetails.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.resources.ButtonSize
import bottomsheet.ModalSheetState
import bottomsheet.ModalSheetValue
import buttons.PrimaryButton
import buttons.SecondaryButton
import checkout.R
import checkout.customerdetails.ui.CheckoutComposeDefaults
import com.renvalio.checkout.customerdetails.model.AllVouchers
import com.renvalio.checkout.customerdetails.model.DisplayCustomerDetails
import com.renvalio.checkout.customerdetails.view.events.VoucherSource
import commands.CheckoutCommand
import commands.ScrollField
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
@Suppress("LongParameterList")
fun VoucherBottomSheet(
    bottomSheetComposeScreenEvents: Flow<CheckoutCommand>,
    displayCustomerDetails: DisplayCustomerDetails,
    dateFormat: (ZonedDateTime) -> String,
    moneyFormat: (Double) -> String,
    percentageFormat: (Double) -> String,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    bottomSheetState: ModalSheetState? = null,
    onVoucherFieldChanged: (Pair<ScrollField, TextFieldValue>) -> Unit = {},
    onVoucherSourceChanged: (String, VoucherSource) -> Unit = { _, _ -> },
    onApply: () -> Unit = {},
    onMaxLengthChanged: (Int?) -> Unit = {},
    onVoucherSelectedText: (String) -> Unit = {},
) {
    // Remembered across recompositions and shared with the text field; focus is requested only in
    // the Unavailable branch below.
    val focusRequester = remember { FocusRequester() }
    val localLifecycleOwner = LocalLifecycleOwner.current
    // hide() is a suspend call, so click handlers and the collector launch it here; this scope is
    // cancelled when the composable leaves composition.
    val lifecycleScope = rememberCoroutineScope()
    // Screen commands are only collected while the lifecycle is at least STARTED.
    val lifecycleEvents = remember(bottomSheetComposeScreenEvents, localLifecycleOwner) {
        // Keyed on the flow and the owner so the wrapped flow is not rebuilt on every
        // recomposition.
        bottomSheetComposeScreenEvents.flowWithLifecycle(
            localLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED,
        )
    }

    // Starts one collector when the composable enters composition and cancels it when it leaves.
    LaunchedEffect(Unit) {
        lifecycleEvents.collect { event ->
            if (event == CheckoutCommand.VoucherSheetOpened) {
                // Launched separately so the collector is not suspended while the hide animation
                // runs and can keep receiving commands.
                lifecycleScope.launch { bottomSheetState?.hide() }
            }
        }
    }

    // Lets the effect below call the newest onApply without restarting when the caller passes a
    // new lambda.
    val currentOnApply by rememberUpdatedState(onApply)
    // Re-runs on every change of the sheet value, and also on first composition, so a sheet
    // already Hidden at that point triggers onApply. With a null state the key is null, the check
    // is false and onApply never runs.
    LaunchedEffect(bottomSheetState?.currentValue) {
        if (bottomSheetState?.currentValue == ModalSheetValue.Hidden) {
            currentOnApply()
        }
    }

    val isUserTyped = displayCustomerDetails.voucherDetails.source == VoucherSource.UserTyped
    // True whenever there is any error text or the error flag is set, whatever the voucher source.
    val didUserClear =
        displayCustomerDetails.voucherErrorMessage.isNotEmpty() || displayCustomerDetails.hasVoucherError
    // Error text goes to the field only for typed codes; for any other source this is null, and
    // the field shows an empty message.
    val userTypedVoucherTitle = if (isUserTyped) displayCustomerDetails.voucherErrorMessage else null

    Column(
        modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // While loading, the content width shrinks to the shared content fraction; otherwise it
        // fills the sheet.
        Column(
            Modifier
                .padding(16.dp)
                .fillMaxWidth(if (isLoading) CheckoutComposeDefaults.contentWidthFraction else 1f),
        ) {
            VoucherHeaderView(
                Modifier
                    .padding(bottom = 28.dp)
                    .testTag("text_voucher_bottom_sheet_title_tag"),
                stringResource(R.string.customer_details_form_label_voucher_discounts),
            )
            // Example: with source UserTyped and hasVoucherError true, the field shows the error
            // state and message. With source UserClicked, the field shows no error, and the
            // message goes to the list instead. Input is locked while a voucher is being applied.
            CustomerDetailsTextField(
                modifier = Modifier
                    .testTag("edit_text_voucher_bottom_sheet_tag")
                    .padding(bottom = 8.dp),
                placeholder = stringResource(R.string.checkout_details_add_voucher_sheet_placeholder_label),
                value = displayCustomerDetails.voucherDetails.code,
                singleLine = true,
                isError = didUserClear && isUserTyped,
                errorMessage = userTypedVoucherTitle ?: "",
                field = ScrollField.VOUCHER,
                keyboardOptions = remember {
                    KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
                },
                maxLength = integerResource(R.integer.customer_details_form_max_voucher_length),
                focusRequester = focusRequester,
                onValueChange = onVoucherFieldChanged,
                enabled = !displayCustomerDetails.voucherDetails.isApplying,
            )
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // Cancel only hides the sheet; the hidden-value effect above then calls onApply.
                SecondaryButton(
                    onClick = { lifecycleScope.launch { bottomSheetState?.hide() } },
                    buttonSize = ButtonSize.MEDIUM,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .testTag("button_voucher_bottom_sheet_cancel_tag"),
                    text = stringResource(R.string.checkout_details_add_voucher_sheet_cancel_button),
                    enabled = !displayCustomerDetails.voucherDetails.isApplying,
                )
                // Apply neither hides the sheet nor calls onApply. It reports the field's current
                // code as UserTyped. It is disabled while applying or while an error is present,
                // and shows a spinner while applying.
                PrimaryButton(
                    onClick = {
                        onVoucherSourceChanged(
                            displayCustomerDetails.voucherDetails.code,
                            VoucherSource.UserTyped,
                        )
                    },
                    buttonSize = ButtonSize.MEDIUM,
                    modifier = Modifier.testTag("button_voucher_bottom_sheet_apply_tag"),
                    text = stringResource(R.string.checkout_details_add_voucher_sheet_apply_button),
                    enabled = !displayCustomerDetails.voucherDetails.isApplying &&
                        !displayCustomerDetails.hasVoucherError,
                    isLoading = displayCustomerDetails.voucherDetails.isApplying,
                )
            }
            // Unavailable shows no list and, once on entering this branch, focuses the text field
            // so the user can type a code.
            when (val voucherList = displayCustomerDetails.allVouchers) {
                is AllVouchers.Unavailable -> {
                    LaunchedEffect(Unit) { focusRequester.requestFocus() }
                }
                else -> {
                    // newVoucherTitle is the clicked voucher's code only when the source is
                    // UserClicked, otherwise null. The error text is passed here for any source
                    // whenever didUserClear holds. Tapping a voucher reports its code with a
                    // UserClicked source carrying that same code.
                    VoucherListView(
                        allVouchers = voucherList,
                        newVoucherTitle =
                        (displayCustomerDetails.voucherDetails.source as? VoucherSource.UserClicked)?.voucherCode,
                        userTypedVoucherTitle = if (didUserClear) displayCustomerDetails.voucherErrorMessage else null,
                        isEnabled = !displayCustomerDetails.voucherDetails.isApplying,
                        dateFormat = dateFormat,
                        moneyFormat = moneyFormat,
                        percentageFormat = percentageFormat,
                        onVoucherSelected = { voucher ->
                            onVoucherSourceChanged(
                                voucher.code,
                                VoucherSource.UserClicked(voucher.code),
                            )
                        },
                        onMaxLengthChanged = onMaxLengthChanged,
                        onVoucherSelectedText = onVoucherSelectedText,
                    )
                }
            }
        }
    }
}
