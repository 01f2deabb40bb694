/*
 * Shows a sheet for entering a custom tip: a title, a numeric field prefilled with the current
 * tipping amount through labelFormatter, and two buttons that report back through caller
 * callbacks. Screen commands are collected only while the lifecycle is at least STARTED, and a
 * dismiss command calls p on onDismissed. The field text stays local and reaches the parent only
 * when the primary button packs it into TipUpdateDetails.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import buttons.ButtonSize
import com.renvalio.checkout.customerdetails.model.DisplayCustomerDetails
import commands.CheckoutCommand
import components.PrimaryButton
import components.SecondaryButton
import components.TextInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import resources.R
import rl0.g_2
import tipping.TipUpdateDetails

@Composable
fun TippingBottomSheet(
    bottomSheetComposeScreenEvents: Flow<CheckoutCommand>,
    displayCustomerDetails: DisplayCustomerDetails,
    modifier: Modifier = Modifier,
    onDismissed: g_2? = null,
    focusRequester: FocusRequester = FocusRequester(),
    labelFormatter: (Double) -> String = { "" },
    onTipChanged: (Double) -> Unit = {},
    onTipUpdated: (TipUpdateDetails) -> Unit = { _ -> },
    onApplyClick: () -> Unit = {}
) {
    val tipping = displayCustomerDetails.tipping
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // The initializer runs only on first composition and is skipped on restore, so later changes
    // to tipping.amount or labelFormatter do not reset the text.
    var tipText: String by rememberSaveable {
        mutableStateOf(labelFormatter(tipping.amount))
    }
    // Keeps the amount from first composition; it is read only by the secondary button, which
    // passes it to onTipChanged.
    val tipValue = rememberSaveable { mutableStateOf(tipping.amount) }
    val rememberedFocusRequester = remember { focusRequester }

    // This is rebuilt only when the flow or lifecycle owner changes. flowWithLifecycle stops
    // upstream collection below STARTED and restarts it on return.
    val commandsLifecycleAware = remember(bottomSheetComposeScreenEvents, lifecycleOwner) {
        bottomSheetComposeScreenEvents.flowWithLifecycle(
            lifecycle = lifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.STARTED
        )
    }

    // Resolved from the resource id on each recomposition and used as the field's leading icon.
    val currencyIcon = ImageVector.vectorResource(id = tipping.currencyIcon)

    // Keyed on Unit, so collection starts once per entry into composition and is not restarted if
    // commandsLifecycleAware is rebuilt; it is cancelled when the sheet leaves composition.
    LaunchedEffect(Unit) {
        commandsLifecycleAware.collect { command ->
            // Hides the sheet on the composition's scope when asked to dismiss it.
            if (command == CheckoutCommand.DismissBottomSheet) {
                coroutineScope.launch {
                    onDismissed?.p()
                }
            }
        }
    }

    Column(
        modifier = modifier.padding(16.dp),
    ) {

        SheetTitle(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .testTag("text_tipping_bottom_sheet_title_tag"),
            text = stringResource(R.string.customer_details_form_label_tipping_custom_title),
        )

        // The field is marked as an error whenever errorMessage is non-empty, and that message is
        // shown beneath it; edits only update tipText and are not parsed here.
        TextInput(
            value = tipText,
            onValueChange = { newValue ->
                tipText = newValue
            },
            modifier = Modifier
                .padding(bottom = 8.dp)
                .focusRequester(focusRequester)
                .testTag("edit_text_tipping_bottom_sheet_tag"),
            supportingText = tipping.errorMessage,
            leadingIcon = currencyIcon,
            isError = tipping.errorMessage.isNotEmpty(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {

            // onApplyClick runs first, then a nested launch on the same scope calls onTipChanged
            // with the saved amount and then p on onDismissed, so both run after onApplyClick
            // returns.
            SecondaryButton(
                onClick = {
                    coroutineScope.launch {
                        onApplyClick()
                        coroutineScope.launch {
                            onTipChanged(tipValue.value)
                            onDismissed?.p()
                        }
                    }
                },
                size = ButtonSize.MEDIUM,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .testTag("button_tipping_bottom_sheet_cancel_tag"),
                text = stringResource(R.string.checkout_details_add_voucher_sheet_cancel_button)
            )

            // Sends the raw field text as a custom, non-percentage, selected tip; any parsing or
            // validation happens in the onTipUpdated receiver.
            PrimaryButton(
                onClick = {
                    onTipUpdated(
                        TipUpdateDetails(
                            customTipText = tipText,
                            isPercentage = false,
                            isCustom = true,
                            isSelected = true
                        )
                    )
                },
                size = ButtonSize.MEDIUM,
                modifier = Modifier.testTag("button_tipping_bottom_sheet_apply_tag"),
                text = stringResource(R.string.checkout_details_add_voucher_sheet_apply_button)
            )

        }

        // Runs once after first composition and calls e on the instance remembered from the first
        // focusRequester argument, which is also attached to the TextInput.
        LaunchedEffect(Unit) {
            rememberedFocusRequester.e()
        }

    }

}
