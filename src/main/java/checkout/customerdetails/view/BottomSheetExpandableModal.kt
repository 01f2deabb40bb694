/*
 * Renders the body of a checkout bottom sheet. It picks one composable for each VoucherEvent case
 * and connects that body's callbacks to methods of CustomerDetailsPresenter. It reads the latest
 * CheckoutUiState from a StateFlow and uses a default DisplayCustomerDetails until the state is
 * Loaded, then passes those details to the chosen body. JetBottomSheetModalState goes to most
 * bodies and also decides whether a summary header fades in above the content and how far the
 * content is pushed down.
 */
package checkout.customerdetails.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bottomsheet.JetBottomSheetModalState
import bottomsheet.SheetMode
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.renvalio.checkout.customerdetails.model.DisplayCustomerDetails
import com.renvalio.checkout.customerdetails.model.VoucherEvent
import com.renvalio.checkout.customerdetails.view.events.CheckoutCommand
import com.renvalio.checkout.customerdetails.view.events.CheckoutUiState
import customerdetails.presenter.CustomerDetailsPresenter
import design.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import notes.OrderType
import paymentactions.UiAction
import paymentoptions.PaymentOptions
import paymentpartners.PaymentPartnersViewModel
import themeutils.resolveAttribute
import java.time.ZonedDateTime

/**
 * Only the Payment branch uses viewModelPaymentPartners, onUiAction and isSaveEnabled. Only the
 * Voucher and TipAmount branches read bottomSheetComposeScreenEvents. The modifier parameter is
 * handed on to the chosen body, not applied to the Box or Column here.
 */
@Composable
fun BottomSheetExpandableModal(
    viewModelPaymentPartners: PaymentPartnersViewModel,
    customerDetailComposeUiState: StateFlow<CheckoutUiState>,
    bottomSheetComposeScreenEvents: Flow<CheckoutCommand>,
    customerDetailComposeActions: CustomerDetailsPresenter,
    customerDetailsBottomSheetType: VoucherEvent,
    jetBottomSheetModalState: JetBottomSheetModalState,
    dateFormat: (ZonedDateTime) -> String,
    onUiAction: (UiAction) -> Unit,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    formatPercentage: (Double, Boolean) -> String = { _, _ -> "" },
    isSaveEnabled: Boolean = false,
) {

    // Remembered so the same controller is used across recompositions of this sheet.
    val systemUiController = rememberSystemUiController()

    val context = LocalContext.current

    // The status bar takes the overlay colour while the sheet is shown
    // and goes back to the default background colour on dispose.
    val overlayColor = colorResource(context.resolveAttribute(R.attr.jetColorOverlay))
    // Both colours are resolved from theme attributes during composition. The effects below are
    // keyed on Unit, so they keep the values read in the first composition even if the theme
    // attributes later resolve differently.
    val contentBackgroundColor = colorResource(context.resolveAttribute(R.attr.jetColorBackgroundDefault))

    // With a Unit key this runs once when the sheet enters composition and is not relaunched on
    // recomposition.
    LaunchedEffect(Unit) {
        systemUiController.setStatusBarColor(overlayColor)
    }

    // The dispose callback runs when the sheet leaves composition, which is what restores the
    // status bar.
    DisposableEffect(Unit) {
        onDispose {
            systemUiController.setStatusBarColor(contentBackgroundColor)
        }
    }

    // Coroutines launched here are tied to this composition and are cancelled when the sheet
    // leaves it, so a pending expand does not outlive the sheet.
    val coroutineScope = rememberCoroutineScope()

    // collectAsState recomposes on each new state. Any state other than Loaded yields a
    // default-constructed DisplayCustomerDetails, so every body always receives a non-null details
    // object.
    val customerDetails = when (val uiState = customerDetailComposeUiState.collectAsState().value) {
        is CheckoutUiState.Loaded -> uiState.details
        else -> DisplayCustomerDetails()
    }

    // The Box stacks its children from the top, so in full screen the 56dp top padding shifts the
    // content below the area where the summary header appears. Otherwise the content starts at the
    // top with no offset.
    val padding: Dp = if (jetBottomSheetModalState.isFullScreen) {
        56.dp
    } else {
        0.dp
    }

    Box {

        // The summary header is composed only while isFullScreen is true and fades in and out as
        // that flag changes.
        AnimatedVisibility(
            visible = jetBottomSheetModalState.isFullScreen,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Expanding is started inside a coroutine from the remembered scope instead of being
            // called directly from the click callback.
            ExpandableDetailsSummary(
                displayCustomerDetails = customerDetails,
                onExpand = { coroutineScope.launch { jetBottomSheetModalState.expand() } }
            )
        }

        Column(
            modifier = Modifier
                .padding(top = padding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The binding detailsType exists so the Payment branch can read paymentSelection after
            // the smart cast. The Courier, Order and Kitchen cases share NotesModifier and differ
            // only in OrderType; Courier leaves showNoteHint at its default. Any VoucherEvent
            // subtype not listed falls to the else branch and renders nothing below the header.
            when (val detailsType = customerDetailsBottomSheetType) {
                is VoucherEvent.LanraLia -> ExpandableModalContent(
                    customerDetails = customerDetails,
                    modifier = modifier,
                    jetBottomSheetModalState = jetBottomSheetModalState,
                    onValidateField = customerDetailComposeActions::validateField,
                    onUndoReferenceChanges = customerDetailComposeActions::undoLanraLiaReferenceChanges
                )
                is VoucherEvent.Voucher -> VoucherModifier(
                    composeScreenEvents = bottomSheetComposeScreenEvents,
                    customerDetails = customerDetails,
                    localDateFormat = dateFormat,
                    formatSubtotal = { subtotal ->
                        formatPercentage(subtotal, true)
                    },
                    formatPercentage = customerDetailComposeActions::formatPercentage,
                    isEnabled = isEnabled,
                    modifier = modifier,
                    jetBottomSheetModalState = jetBottomSheetModalState,
                    onValidateField = customerDetailComposeActions::validateField,
                    onApplyVoucher = customerDetailComposeActions::applyVoucher,
                    onClearVoucherErrors = customerDetailComposeActions::clearVoucherErrors,
                    onRetryLoadingVouchers = customerDetailComposeActions::retryLoadingAllVouchers,
                    onVoucherViewed = customerDetailComposeActions::viewedVoucher
                )
                is VoucherEvent.Courier -> NotesModifier(
                    customerDetails = customerDetails,
                    orderType = OrderType.COURIER,
                    isEnabled = isEnabled,
                    modifier = modifier,
                    jetBottomSheetModalState = jetBottomSheetModalState,
                    onValidateField = customerDetailComposeActions::validateField,
                    onUndoNoteChanges = customerDetailComposeActions::undoNoteChanges,
                    onSaveNoteChanges = customerDetailComposeActions::saveNoteChanges
                )
                is VoucherEvent.Order -> NotesModifier(
                    customerDetails = customerDetails,
                    orderType = OrderType.ORDER,
                    isEnabled = isEnabled,
                    modifier = modifier,
                    jetBottomSheetModalState = jetBottomSheetModalState,
                    showNoteHint = true,
                    onValidateField = customerDetailComposeActions::validateField,
                    onUndoNoteChanges = customerDetailComposeActions::undoNoteChanges,
                    onSaveNoteChanges = customerDetailComposeActions::saveNoteChanges
                )
                is VoucherEvent.Kitchen -> NotesModifier(
                    customerDetails = customerDetails,
                    orderType = OrderType.KITCHEN,
                    isEnabled = isEnabled,
                    modifier = modifier,
                    jetBottomSheetModalState = jetBottomSheetModalState,
                    showNoteHint = true,
                    onValidateField = customerDetailComposeActions::validateField,
                    onUndoNoteChanges = customerDetailComposeActions::undoNoteChanges,
                    onSaveNoteChanges = customerDetailComposeActions::saveNoteChanges
                )
                is VoucherEvent.PersonalDetails -> {
                    // Unlike the other bodies, personal details also report field focus to the
                    // presenter through onFieldFocused.
                    PersonalDetailsModifier(
                        customerDetails = customerDetails,
                        isEnabled = isEnabled,
                        modifier = modifier,
                        jetBottomSheetModalState = jetBottomSheetModalState,
                        onFieldFocused = customerDetailComposeActions::onFieldFocused,
                        validateField = customerDetailComposeActions::validateField,
                        undoPersonalDetailChanges = customerDetailComposeActions::undoPersonalDetailChanges
                    )
                }
                is VoucherEvent.FulfilmentTime -> FulfilmentTimeModifier(
                    isEnabled = isEnabled,
                    customerDetails = customerDetails,
                    modifier = modifier,
                    jetBottomSheetModalState = jetBottomSheetModalState,
                    onUpdateFulfilmentTime = customerDetailComposeActions::updateFulfillmentTime
                )
                is VoucherEvent.Tipping -> {
                    // The spacer is left out when the sheet is full screen
                    if (jetBottomSheetModalState.mode != SheetMode.FullScreen) {
                        // In every other mode this spacer goes above the form.
                        NavigationBarSpacer()
                    }
                    // DetailsForm gets no sheet state and uses the caller's formatPercentage
                    // directly. The Voucher branch instead uses the presenter's formatPercentage
                    // and wraps the caller's lambda as formatSubtotal, always passing true as the
                    // second argument.
                    DetailsForm(
                        customDetails = customerDetails,
                        isEnabled = isEnabled,
                        modifier = modifier,
                        formatPercentage = formatPercentage
                    )
                }
                is VoucherEvent.TipAmount -> TipAmountContent(
                    composeScreenEvents = bottomSheetComposeScreenEvents,
                    customerDetails = customerDetails,
                    modifier = modifier,
                    jetBottomSheetModalState = jetBottomSheetModalState,
                    formatTippingValue = customerDetailComposeActions::formatTippingValue,
                    onUndoTippingChanges = customerDetailComposeActions::undoTippingChanges,
                    onApplyTippingAmount = customerDetailComposeActions::applyTippingAmount,
                    onClearTippingErrors = customerDetailComposeActions::clearTippingErrors
                )
                is VoucherEvent.Location -> RestaurantLocation(
                    customDetails = customerDetails,
                    modifier = modifier,
                    sheetState = jetBottomSheetModalState
                )
                is VoucherEvent.Payment -> {
                    // The selection from the event keeps its other fields, while isLoading follows
                    // the live details and isSaveEnabled follows the parameter. For example, if
                    // the event's selection has isLoading false but customerDetails.isLoading is
                    // true, PaymentOptions receives true.
                    val paymentSelection = detailsType.paymentSelection.copy(
                        isLoading = customerDetails.isLoading,
                        isSaveEnabled = isSaveEnabled
                    )
                    // User actions from the payment options go out through onUiAction rather than
                    // through the presenter.
                    PaymentOptions(
                        viewModelPaymentPartners = viewModelPaymentPartners,
                        paymentSelection = paymentSelection,
                        onUiAction = onUiAction,
                        isEnabled = isEnabled,
                        modifier = modifier,
                        jetBottomSheetModalState = jetBottomSheetModalState
                    )
                }
                is VoucherEvent.Placeholder -> PlaceholderContent(
                    modifier = modifier,
                    jetBottomSheetModalState = jetBottomSheetModalState,
                )
                else -> {}
            }
        }
    }
}
