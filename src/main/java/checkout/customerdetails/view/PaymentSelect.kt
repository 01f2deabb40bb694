/*
 * Renders the checkout "how to pay" section: a header, an optional account credit block, and one
 * clickable row showing the chosen payment method or a paid-in-full summary, followed by warning
 * and error banners. PaymentSelect derives every label, icon and flag from one
 * DisplayCustomerDetails snapshot. getPaymentPair picks the title and description, and
 * describePaymentChoice replaces the description when nothing is due. A row click goes to
 * handlePaymentSelectionClick, which rebuilds the current selection and sends it either to the
 * bottom-sheet callback or to the direct selection callback. The file holds no state of its own,
 * so each recomposition recomputes everything from the snapshot.
 */
package checkout.customerdetails.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.theme.JetTheme
import banner.MessageBanner
import bottomsheet.VoucherEvent
import checkout.R
import checkout.customerdetails.ui.CheckoutComposeDefaults
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.renvalio.checkout.customerdetails.model.DisplayCustomerDetails
import com.renvalio.checkout.customerdetails.model.DisplayPaymentSelection
import pie.R as PieR

/**
 * Draws the payment section from a DisplayCustomerDetails snapshot. It reports clicks only through
 * the three callbacks, each of which defaults to a no-op. useBottomSheet decides which of
 * showBottomSheet or selectPaymentMethod receives a row click, and onButtonClick is only forwarded
 * to AccountCredit.
 */
@Composable
fun PaymentSelect(
    displayCustomerDetails: DisplayCustomerDetails,
    onButtonClick: (Boolean) -> Unit = {},
    selectPaymentMethod: (DisplayPaymentSelection) -> Unit = {},
    showBottomSheet: (VoucherEvent) -> Unit = {},
    useBottomSheet: Boolean = false
) {
    // With a non-blank paymentMethodId this yields the provider name and description. Otherwise it
    // yields the "select payment" prompt and an empty description, which later hides the second
    // text line while payment is still due.
    val (
        paymentProviderTitle,
        paymentDescription
    ) = getPaymentPair(displayCustomerDetails)

    val backgroundColor = CheckoutComposeDefaults.getDefaultColor(
        displayCustomerDetails.isEnabled,
    )
    val labelTextColor =
        CheckoutComposeDefaults.getDefaultColor(
            displayCustomerDetails.isEnabled,
            JetTheme.colors.iconDefault
        )
    // Despite its name, this holds the selected payment's image URL. Coil loads it and shows the
    // wallet drawable as a placeholder while the load is in progress.
    val payPriceWithSeperator = displayCustomerDetails.selectedPayment.imageUrl
    val paymentLogoPainter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(payPriceWithSeperator)
            .placeholder(PieR.drawable.ic_pie_pay_wallet_large)
            .scale(Scale.FIT)
            .build()
    )
    // Any nonzero amountDue, including a negative one, counts as payment needed. Only an exact
    // 0.00 switches the row to the paid state.
    val isPaymentNeeded = displayCustomerDetails.basketBreakdown.amountDue != 0.00
    // Both paid-in-full flags need the amount to equal the total exactly. They only affect the
    // description when amountDue is zero.
    val isPaidInFullWithLanraLia =
        displayCustomerDetails.basketBreakdown.lanraLiaAmount == displayCustomerDetails.basketBreakdown.total
    val isPaidInFullWithAccountCredit =
        displayCustomerDetails.basketBreakdown.accountCreditAmount == displayCustomerDetails.basketBreakdown.total
    // When nothing is due, the title becomes the fixed "paid" string and the provider title is
    // ignored.
    val paymentChoice =
        if (!isPaymentNeeded) stringResource(id = R.string.checkout_form_how_to_pay_paid) else paymentProviderTitle
    val paymentChoiceDescription = describePaymentChoice(
        isPaymentNeeded = isPaymentNeeded,
        paymentChoice = paymentDescription,
        isPaidInFullWithLanraLia = isPaidInFullWithLanraLia,
        displayCustomerDetails = displayCustomerDetails,
        isPaidInFullWithAccountCredit = isPaidInFullWithAccountCredit
    )
    val fromText = displayCustomerDetails.selectedPayment.isStoredPayment
    // The restriction banner appears for a named provider only when the payment is not stored. A
    // stored payment never shows this warning, even when a provider name is present.
    val isSelected = displayCustomerDetails.selectedPayment.paymentProviderName.isNotEmpty() && !fromText

    Column {
        SectionHeader(
            Modifier.padding(start = 16.dp, end = 16.dp),
            stringResource(id = R.string.checkout_form_how_to_pay)
        )
        // The account credit block renders only when the model marks it visible. Its trailing 8dp
        // spacer is skipped along with it.
        if (displayCustomerDetails.accountCredit.isVisible) {
            AccountCredit(
                displayCustomerDetails,
                false,
                Modifier.padding(start = 16.dp, end = 16.dp),
                onButtonClick
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // The whole row is the click target and is disabled when isEnabled is false.
        // isPaymentNeeded is passed on as useSelection, so a click when nothing is due does
        // nothing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = displayCustomerDetails.isEnabled) {
                    handlePaymentSelectionClick(
                        displayCustomerDetails, isPaymentNeeded, selectPaymentMethod, showBottomSheet, useBottomSheet)
                }
                .testTag("payment_selection_row_tag")
                .padding(16.dp)
        ) {
            // The provider logo needs both a non-blank paymentMethodId and an amount due. After
            // full payment by credit, the generic wallet icon shows even if a method is still
            // selected.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A selected payment method shows its own logo, otherwise the generic wallet icon
                if (!displayCustomerDetails.selectedPayment.paymentMethodId.isBlank() && isPaymentNeeded) {
                    PaymentIcon(
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .placeholder(
                                visible = LocalIsLoading.current,
                                highlight = PlaceholderHighlight.shimmer()
                            )
                            .testTag("icon_select_payment_tag"),
                        painter = paymentLogoPainter,
                        tint = labelTextColor
                    )
                } else {
                    PaymentIcon(
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .placeholder(
                                visible = LocalIsLoading.current,
                                highlight = PlaceholderHighlight.shimmer()
                            )
                            .testTag("icon_select_payment_tag"),
                        imageVector = ImageVector.vectorResource(PieR.drawable.ic_pie_pay_wallet_large),
                        tint = labelTextColor
                    )
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                ) {
                    Text(
                        text = paymentChoice,
                        modifier = Modifier
                            .placeholder(
                                visible = LocalIsLoading.current,
                                highlight = PlaceholderHighlight.shimmer()
                            )
                            .testTag("text_payment_tag"),
                        color = backgroundColor,
                        style = JetTheme.typography.body
                    )
                    // When payment is due, the second line appears only for a real provider
                    // description. When nothing is due, it always appears and shows the
                    // paid-in-full source.
                    if (paymentDescription.isNotEmpty() || !isPaymentNeeded) {
                        Text(
                            text = paymentChoiceDescription,
                            modifier = Modifier
                                .placeholder(
                                    visible = LocalIsLoading.current,
                                    highlight = PlaceholderHighlight.shimmer()
                                )
                                .testTag("text_payment_choice_tag"),
                            color = backgroundColor,
                            style = JetTheme.typography.body
                        )
                    }
                }
                // The chevron is shown only when a click can act, which matches the handler
                // ignoring clicks when nothing is due.
                if (isPaymentNeeded) {
                    PaymentIcon(
                        modifier = Modifier.testTag("icon_arrow_tag"),
                        imageVector = ImageVector.vectorResource(PieR.drawable.ic_pie_chevron_chevron_right_large),
                        tint = backgroundColor
                    )
                }
            }
            // Warns that the restaurant does not accept the selected payment method
            if (isSelected) {
                Spacer(modifier = Modifier.height(16.dp))
                MessageBanner(
                    text = stringResource(
                        R.string.customer_details_warning_message_restriction,
                        displayCustomerDetails.restaurantName,
                        displayCustomerDetails.selectedPayment.paymentProviderName.lowercase()
                    ),
                    showIcon = true,
                    icon = PieR.drawable.ic_pie_alert_info_alert_triangle_large,
                    iconTint = JetTheme.colors.warningIcon,
                    textColor = JetTheme.colors.warningText,
                    isLoading = LocalIsLoading.current,
                    verticalAlignment = Alignment.CenterVertically
                )
            }
            // The validation error is driven entirely by the model flag. It can appear together
            // with the restriction banner above it.
            if (displayCustomerDetails.showPaymentValidationError) {
                Spacer(modifier = Modifier.height(16.dp))
                MessageBanner(
                    text = stringResource(id = R.string.customer_details_form_validation_selected_payment_empty),
                    showIcon = true,
                    textColor = JetTheme.colors.errorText,
                    isLoading = LocalIsLoading.current,
                    verticalAlignment = Alignment.CenterVertically
                )
            }
        }
    }
}

/**
 * Marked composable only because the fallback title comes from stringResource. A blank
 * paymentMethodId counts as no selection, even if a provider name is present.
 */
@Composable
fun getPaymentPair(
    displayCustomerDetails: DisplayCustomerDetails
): Pair<String, String> {
    return if (!displayCustomerDetails.selectedPayment.paymentMethodId.isBlank()) {
        Pair(
            displayCustomerDetails.selectedPayment.paymentProviderName,
            displayCustomerDetails.selectedPayment.paymentDescription
        )
    } else {
        Pair(
            stringResource(id = R.string.checkout_details_select_payment), ""
        )
    }
}

/**
 * Returns paymentChoice whenever payment is needed. Otherwise it names the source of the full
 * payment. For example, with total 20 and lanraLiaAmount 20, it returns lanraLia.displayName. If
 * both amounts equal the total, lanraLia wins because it is checked first.
 */
private fun describePaymentChoice(
    isPaymentNeeded: Boolean,
    paymentChoice: String,
    isPaidInFullWithLanraLia: Boolean,
    displayCustomerDetails: DisplayCustomerDetails,
    isPaidInFullWithAccountCredit: Boolean
) = if (!isPaymentNeeded) {
    if (isPaidInFullWithLanraLia) {
        displayCustomerDetails.lanraLia.displayName
    } else if (isPaidInFullWithAccountCredit) {
        displayCustomerDetails.accountCredit.displayName
    } else {
        // This covers the mixed case, for example accountCreditAmount 12 and lanraLiaAmount 8
        // against a total of 20. Both display names are joined with a literal " and " rather than
        // a string resource.
        displayCustomerDetails.accountCredit.displayName + " and " + displayCustomerDetails.lanraLia.displayName
    }
} else {
    paymentChoice
}

/**
 * Public so it can be called outside the composable. It needs no composition context because it
 * only reads the model and invokes callbacks.
 */
fun handlePaymentSelectionClick(
     displayCustomerDetails: DisplayCustomerDetails,
     useSelection: Boolean,
     selectPaymentMethod: (DisplayPaymentSelection) -> Unit,
     showBottomSheet: (VoucherEvent) -> Unit,
     useBottomSheet: Boolean
) {
    // When useSelection is false, neither callback runs. The event copies six fields from
    // selectedPayment, so paymentMethodId and imageUrl are not passed on.
    if (useSelection) {
        val event = DisplayPaymentSelection(
            paymentProviderName = displayCustomerDetails.selectedPayment.paymentProviderName,
            paymentMethodType = displayCustomerDetails.selectedPayment.paymentMethodType,
            paymentDescription = displayCustomerDetails.selectedPayment.paymentDescription,
            isStoredPayment = displayCustomerDetails.selectedPayment.isStoredPayment,
            expirationMonthValue = displayCustomerDetails.selectedPayment.expirationMonthValue,
            providerIcon = displayCustomerDetails.selectedPayment.providerIcon
        )
        // Exactly one callback receives the event. The bottom sheet path wraps it in
        // VoucherEvent.Selected, while the direct path receives the bare DisplayPaymentSelection.
        if(useBottomSheet){
            showBottomSheet(VoucherEvent.Selected(event))
        }else {
            selectPaymentMethod(event)
        }
    }
}
