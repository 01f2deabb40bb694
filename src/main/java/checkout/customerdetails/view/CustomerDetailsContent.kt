/*
 * Renders the scrollable checkout customer-details form from a single DisplayCustomerDetails
 * model, with each section drawn as its own composable. Data flows down from that model, and every
 * user action flows back up through the lambda parameters, so the screen itself keeps no state
 * beyond the scroll position. The showPlaceholder flag is published as LocalShowPlaceholder around
 * the whole tree, so the sections and the terms text below can all show shimmer placeholders while
 * the data is loading. Optional sections appear only when their flags on the model are set, and
 * SectionDivider separates them.
 */
package checkout.customerdetails.view

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.theme.JetTheme
import checkout.customerdetails.ui.CheckoutComposeDefaults
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.renvalio.checkout.customerdetails.model.DisplayCustomerDetails
import com.renvalio.checkout.customerdetails.model.DisplayPaymentSelection
import customerinput.TipUpdateDetails
import customerinput.VoucherEvent
import links.LinkText
import location.UiStateLocationVerification
import m1.b2_2
import resources.R
import scroll.ScrollField
import variation.ItemVariation

/**
 * Nearly every callback defaults to a no-op and formatAmount defaults to returning an empty
 * string, so a caller such as a preview can pass only the model, the location state and isOpen.
 * The scroll state is created here unless the caller supplies one, which lets a parent read or
 * drive the scroll position.
 */
@Composable
internal fun CustomerDetailsContent(
    displayCustomerDetails: DisplayCustomerDetails,
    uiStateLocationVerification: UiStateLocationVerification,
    isOpen: Boolean,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(0),
    inputState: b2_2? = null,
    keyboardController: SoftwareKeyboardController? = null,
    onPaymentOptionsToggle: (Boolean) -> Unit = {},
    onPaymentSelect: (DisplayPaymentSelection) -> Unit = {},
    onTotalInfoToggle: (Pair<String, Boolean>) -> Unit = {},
    onAddressPrimaryAction: () -> Unit = {},
    onAddressSecondaryAction: () -> Unit = {},
    formatAmount: (Double, Boolean) -> String = { _, _ -> "" },
    onMarketingChanged: (Boolean) -> Unit = {},
    onVoucherInput: (VoucherEvent) -> Unit = {},
    onFocusChanged: (Boolean) -> Unit = {},
    onCrossSellInfoClick: () -> Unit = {},
    onOrderTrackingInput: (String) -> Unit = {},
    onCrossSellToggle: (Boolean) -> Unit = {},
    onTipUpdate: (TipUpdateDetails) -> Unit = { _ -> },
    onSecondLinkClick: () -> Unit = {},
    onFirstLinkClick: () -> Unit = {},
    onBrandSelected: (ScrollField, Float) -> Unit = { _, _ -> },
    onCourierSelected: (ItemVariation) -> Unit = {},
    showPlaceholder: Boolean = false,
    marketingDescription: () -> Int = { R.string.marketing_consent_description },
    onVoucherEvent: (VoucherEvent) -> Unit = {},
    isPaymentEnabled: Boolean = false,
    isAnimated: Boolean = false,
    onSheetOpen: () -> Unit = {},
) {
    // Both fade transitions are built once per composition and are used only by OrderTotal, to
    // animate its parts in and out.
    val enterTransition = fadeIn()
    val exitTransition = fadeOut()
    // Any descendant that reads LocalShowPlaceholder.current gets this flag without it being
    // passed through each section's parameters.
    CompositionLocalProvider(LocalShowPlaceholder provides showPlaceholder) {
        // The colour depends only on isOpen: when isOpen is true the result is the theme's
        // background colour, and when it is false takeIf returns null and surface is used instead.
        val bgColour = JetTheme.colors.background.takeIf { isOpen } ?: JetTheme.colors.surface
        // verticalScroll sits on the outer Box, so the whole form scrolls as one unit and the
        // inner columns measure against unbounded height.
        Box(modifier = modifier.background(bgColour).verticalScroll(scrollState)) {
            // The full-width outer column centres the inner column, which matters only when isOpen
            // narrows the inner column to contentWidthFraction.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // When open, the content only takes a fraction of the available width.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(if (isOpen) CheckoutComposeDefaults.contentWidthFraction else 1.0f)
                        .padding(top = 16.dp),
                ) {
                    // Contact details and the delivery address are always rendered, whatever flags
                    // are set on the model.
                    ContactDetails(
                        displayCustomerDetails,
                        onVoucherInput,
                        inputState,
                        keyboardController,
                        onFocusChanged,
                        onVoucherEvent,
                        onBrandSelected,
                    )
                    DeliveryAddress(
                        displayCustomerDetails,
                        uiStateLocationVerification,
                        onBrandSelected,
                        onAddressSecondaryAction,
                        onAddressPrimaryAction,
                    )
                    // NotesSpacer comes before the notes only when the courier-notes section is
                    // shown, so no empty gap is left when the flag is off.
                    if (displayCustomerDetails.showCourierNotes) {
                        NotesSpacer(Modifier)
                        Notes(
                            displayCustomerDetails,
                            ItemVariation.COURIER,
                            keyboardController,
                            inputState,
                            onVoucherInput,
                            onFocusChanged,
                            onCourierSelected,
                            onVoucherEvent,
                        )
                    }
                    // OrderInfo is always shown and receives only the voucher-event callback by
                    // name.
                    OrderInfo(displayCustomerDetails, onVoucherEvent = onVoucherEvent)
                    // Order notes and kitchen notes share a single Notes block. Order takes
                    // precedence: if both flags are true, ORDER is chosen, and KITCHEN is used
                    // only when showOrderNotes is false and showKitchenNotes is true.
                    if (displayCustomerDetails.showOrderNotes || displayCustomerDetails.showKitchenNotes) {
                        NotesSpacer(Modifier)
                        Notes(
                            displayCustomerDetails,
                            if (displayCustomerDetails.showOrderNotes) ItemVariation.ORDER else ItemVariation.KITCHEN,
                            keyboardController,
                            inputState,
                            onVoucherInput,
                            onFocusChanged,
                            onCourierSelected,
                            onVoucherEvent,
                        )
                    }
                    // Each optional section from here on is preceded by SectionDivider(isOpen), so
                    // the dividers appear only alongside the sections they separate.
                    if (displayCustomerDetails.orderTracking.isVisible) {
                        SectionDivider(isOpen)
                        OrderTrackingMapUiModelFactory(
                            displayCustomerDetails,
                            inputState,
                            keyboardController,
                            onVoucherInput,
                            onFocusChanged,
                            onOrderTrackingInput,
                            onVoucherEvent,
                        )
                    }
                    // Inside this branch the visibility value passed to BrandedCrossSell is always
                    // true, because the same flag guards the call.
                    if (displayCustomerDetails.brandedCrossSell.isVisible) {
                        SectionDivider(isOpen)
                        BrandedCrossSell(
                            displayCustomerDetails,
                            displayCustomerDetails.brandedCrossSell.isVisible,
                            inputState,
                            keyboardController,
                            onCrossSellToggle,
                            onCrossSellInfoClick,
                            onVoucherInput,
                            onFocusChanged,
                            onVoucherEvent,
                        )
                    }
                    // Tipping is shown only when tipping is enabled on the model and reports tip
                    // changes through onTipUpdate.
                    if (displayCustomerDetails.tipping.isEnabled) {
                        SectionDivider(isOpen)
                        Tipping(
                            displayCustomerDetails,
                            onVoucherEvent = onVoucherEvent,
                            onTipUpdate = onTipUpdate,
                        )
                    }
                    // The payment section is always rendered. isPaymentEnabled defaults to false,
                    // so callers must pass true explicitly to enable it.
                    SectionDivider(isOpen)
                    PaymentSelect(
                        displayCustomerDetails,
                        onPaymentOptionsToggle,
                        onPaymentSelect,
                        onVoucherEvent,
                        isPaymentEnabled,
                    )
                    // The marketing description is passed as a lambda that returns a string
                    // resource id, so the DeliveryBrand section can resolve the text itself.
                    if (displayCustomerDetails.showDeliveryBrand) {
                        SectionDivider(isOpen)
                        DeliveryBrand(onMarketingChanged, marketingDescription)
                    }
                    // Fulfilment times are always shown, after the final divider and before the
                    // footer.
                    SectionDivider(isOpen)
                    FulfilmentTimes(displayCustomerDetails, isAnimated, formatAmount, onVoucherEvent, onSheetOpen)
                    // The footer groups the order total with the terms text below it.
                    Footer {
                        OrderTotal(
                            displayCustomerDetails,
                            enterTransition,
                            exitTransition,
                            formatAmount,
                            onTotalInfoToggle,
                        )
                        // The terms text is built from the model, and its two link-click callbacks
                        // are passed to LinkText in first-link, second-link order.
                        val termsText = termsAndConditionsText(displayCustomerDetails)
                        // Shows a shimmering placeholder instead of the text while the placeholder flag is set.
                        LinkText(
                            termsText,
                            Modifier.placeholder(
                                visible = LocalShowPlaceholder.current,
                                highlight = PlaceholderHighlight.shimmer(),
                            ),
                            JetTheme.typography.body.copy(color = JetTheme.colors.link),
                            onFirstLinkClick,
                            onSecondLinkClick,
                        )
                    }
                }
            }
        }
    }
}
