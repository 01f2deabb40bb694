/*
 * Builds the checkout customer-details screen in Compose, with a modal bottom sheet layered over a
 * scaffold whose body follows the view model's view state. The view state, location status and
 * navigation commands come from CustomerDetailsViewModel, and every user action is handed to
 * CustomerDetailsPresenter through method references. A local copy of the latest customer details
 * is shared by the top bar, the main content and whichever sheet body `modalSheetContent` selects.
 * A single launched collector turns navigation commands into keyboard, focus, sheet-hiding and
 * scroll actions, using focus requesters and scroll state that the screen also passes down to its
 * children.
 */
package checkout.customerdetails.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import checkout.customerdetails.ui.CustomerDetailsPreviewProvider
import checkout.customerdetails.viewmodel.CustomerDetailsViewModel
import com.renvalio.checkout.customerdetails.model.DisplayCustomerDetails
import com.renvalio.checkout.customerdetails.view.events.RetryClicked
import customerdetails.presenter.CustomerDetailsPresenter
import events.CheckoutCommand
import events.CustomerDetailsField
import events.CustomerDetailsViewState
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import location.LocationStatus
import model.VoucherEvent
import model.isAgeVerificationRequired
import theme.AppTheme
import types.NoteTypes

/**
 * A static composition local, so it reads false wherever no provider sets it, and any change to a
 * provided value recomposes the whole subtree below that provider.
 */
val bottomSheetOpenLocal = staticCompositionLocalOf { false }

/**
 * Wires the view model and presenter into the sheet, scaffold and event handling. The `isEnabled`,
 * `consentText`, `onVoucherEvent`, `isTipEnabled` and `fragmentManagerProvider` parameters are
 * only passed through to children, and `fragmentManagerProvider` yields null unless the caller
 * supplies one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomerDetailsScreen(
    viewModelCustomerDetails: CustomerDetailsViewModel,
    bottomSheetComposeScreenEvents: Flow<CheckoutCommand>,
    customerDetailComposeActions: CustomerDetailsPresenter,
    isEnabled: Boolean,
    modifier: Modifier = Modifier, fragmentManagerProvider: () -> FragmentManager? = { null },
    onVoucherEvent: (VoucherEvent) -> Unit = {},
    onSubmitCompleted: () -> Unit = {},
    isTipEnabled: Boolean = false,
    consentText: () -> Int?
) {
    // Scroll animations are launched in this scope rather than inside the collector, so a running
    // animation does not hold up the next command.
    val coroutineScope = rememberCoroutineScope()
    // Its lifecycle gates collection of navigation events below.
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Each requester is remembered so it survives recomposition. It is attached to one input
    // inside a sheet and is the target of a matching FocusField command.
    val firstName = remember { FocusRequester() }
    val lastName = remember { FocusRequester() }
    val phone = remember { FocusRequester() }
    val table = remember { FocusRequester() }
    val courierNotes = remember { FocusRequester() }
    val kitchenNoes = remember { FocusRequester() }
    // Shared by the main content, which scrolls with it, and by the ScrollTo handler, which
    // animates it.
    val scrollState = rememberScrollState()
    // With half-expansion skipped, the sheet moves only between Hidden and Expanded.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Chooses which sheet body is drawn. Only the `openBottomSheet` callback writes it, so it
    // keeps its last value after the sheet hides, and null draws an empty sheet.
    var modalSheetContent by remember { mutableStateOf<VoucherEvent?>(null) }
    // The no-argument `collectAsState` reads a StateFlow, so the current value is available
    // immediately and each new emission recomposes this screen.
    val viewState = viewModelCustomerDetails.viewState.collectAsState().value
    // Remembered on the flow and the owner so that recomposition does not build a new wrapper.
    // `flowWithLifecycle` collects upstream only while the lifecycle is at least STARTED, then
    // cancels and restarts collection as the lifecycle moves below and back above it.
    val composeEvents =
        remember(viewModelCustomerDetails.navigationEvents, lifecycleOwner) {
            viewModelCustomerDetails.navigationEvents.flowWithLifecycle(
                lifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            )
        }
    // Passed to the content as its `locationStatus` argument.
    val loyaltyDetails = viewModelCustomerDetails.locationStatus.collectAsState().value
    // Starts as an empty DisplayCustomerDetails until a Data or AgeVerification state arrives. The
    // top bar and the sheets read it, so during Loading or Error they show the last details
    // received.
    var customerDetails by remember {
        mutableStateOf(DisplayCustomerDetails())
    }
    // Only the top corners are rounded, since the sheet rises from the bottom edge.
    val shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    ModalBottomSheetLayout(
        sheetContent = {
            when (modalSheetContent) {
                is VoucherEvent.LanraLiaReference -> {
                    // Edits a reference inside the sheet; the undo callback lets the presenter
                    // discard those edits.
                    LanraLiaReferenceBottomSheet(
                        customerDetails = customerDetails,
                        validateField = customerDetailComposeActions::validateField,
                        undoLanraLiaReferenceChanges = customerDetailComposeActions::undoLanraLiaReferenceChanges
                    )
                }

                is VoucherEvent.Vouchers -> {
                    // `formatLocalCurrency` always calls `formatMoney` with true as its second
                    // argument, while the main content receives `formatMoney` unchanged.
                    VoucherBottomSheet(
                        bottomSheetComposeScreenEvents = bottomSheetComposeScreenEvents,
                        customerDetails = customerDetails,
                        formatDate = customerDetailComposeActions::formatDate,
                        formatLocalCurrency = { customerDetailComposeActions.formatMoney(it, true) },
                        formatTipAmount = customerDetailComposeActions::formatPercentage,
                        isEnabled = isEnabled,
                        validateField = customerDetailComposeActions::validateField,
                        onEvent = customerDetailComposeActions::applyVoucher,
                        clearVoucherErrors = customerDetailComposeActions::clearVoucherErrors,
                        retryLoadingAllVouchers = customerDetailComposeActions::retryLoadingAllVouchers,
                        viewedVoucher = customerDetailComposeActions::viewedVoucher
                    )
                }

                is VoucherEvent.CourierNote -> {
                    // Uses the `courierNotes` requester, so a NOTE_COURIER focus command reaches
                    // this sheet's field.
                    NotesBottomSheet(
                        customerDetails = customerDetails,
                        text = NoteTypes.COURIER,
                        isEnabled = isEnabled,
                        focusRequester = courierNotes,
                        onEvent = customerDetailComposeActions::onFieldFocused,
                        enableNoteUpgrades = true,
                        validateField = customerDetailComposeActions::validateField
                    )
                }

                is VoucherEvent.KitchenNote, is VoucherEvent.OrderNote -> {
                    // KitchenNote and OrderNote both open the kitchen note sheet and share the
                    // `kitchenNoes` requester.
                    NotesBottomSheet(
                        customerDetails = customerDetails,
                        text = NoteTypes.KITCHEN,
                        isEnabled = isEnabled,
                        focusRequester = kitchenNoes,
                        onEvent = customerDetailComposeActions::onFieldFocused,
                        enableNoteUpgrades = true,
                        validateField = customerDetailComposeActions::validateField
                    )
                }

                is VoucherEvent.ContactDetails -> {
                    // Receives all four contact requesters so that FIRST_NAME, LAST_NAME, PHONE
                    // and TABLE commands can focus its fields.
                    DisplayItems(
                        customerDetails = customerDetails,
                        isEnabled = isEnabled,
                        firstName = firstName,
                        lastName = lastName,
                        phone = phone,
                        table = table,
                        onFieldFocused = customerDetailComposeActions::onFieldFocused,
                        validateField = customerDetailComposeActions::validateField
                    )
                }

                is VoucherEvent.FulfilmentTime -> {
                    // The chosen option goes straight to the presenter, which updates the
                    // fulfilment time.
                    FulfilmentTimeBottomSheet(
                        isEnabled = isEnabled,
                        customerDetails = customerDetails,
                        onOptionSelected = customerDetailComposeActions::updateFulfillmentTime
                    )
                }

                else -> {}
            }
        },
        sheetState = modalSheetState,
        sheetShape = shape,
        content = {
            Scaffold(
                topBar = {
                    CustomerDetailsTopBar(
                        customerDetails = customerDetails,
                        keyboardController = keyboardController,
                        modalSheetState = modalSheetState,
                        customerDetailComposeActions = customerDetailComposeActions,
                        onSubmitCompleted = onSubmitCompleted
                    )
                },
                backgroundColor = AppTheme.colors.background
            ) { paddingValues ->

                when (viewState) {

                    is CustomerDetailsViewState.Loading -> CustomerDetailsPlaceholderView()

                    is CustomerDetailsViewState.Error -> {
                        // Retry sends RetryClicked to the view model, which is expected to emit a
                        // new view state that replaces this view.
                        CustomerDetailsErrorView(
                            isEnabled = isEnabled,
                            onRetryClicked = { viewModelCustomerDetails.onEvent(RetryClicked) }
                        )
                    }

                    is CustomerDetailsViewState.Data -> {
                        // Copies the details into the shared state so that the sheet and top bar,
                        // which sit outside this branch, see them. `mutableStateOf` uses
                        // structural equality by default, so writing an equal value again does not
                        // trigger another recomposition.
                        customerDetails = viewState.customerDetails
                        // Padding from the scaffold is added to the caller's modifier.
                        // `openBottomSheet` only picks the sheet body, and the sheet state is
                        // passed in separately for showing it. `showAgeVerification` is derived
                        // from `customerDetails.ageVerification` on each recomposition.
                        CustomerDetailsContent(
                            customerDetails = customerDetails,
                            locationStatus = loyaltyDetails,
                            isEnabled = isEnabled,
                            modifier = modifier.padding(paddingValues),
                            scrollState = scrollState,
                            modalSheetState = modalSheetState,
                            keyboardController = keyboardController,
                            applyAccountCredit = customerDetailComposeActions::applyAccountCredit,
                            selectPaymentMethod = customerDetailComposeActions::selectPaymentMethod,
                            orderAndPay = customerDetailComposeActions::orderAndPay,
                            openAddressBook = customerDetailComposeActions::openAddressBook,
                            openLocationMap = customerDetailComposeActions::openLocationMap,
                            formatMoney = customerDetailComposeActions::formatMoney,
                            marketingCheckboxClicked = customerDetailComposeActions::marketingCheckboxClicked,
                            openBottomSheet = { modalSheetContent = it },
                            isBottomSheetOpen = customerDetailComposeActions::isBottomSheetOpen,
                            deleteProjectCode = customerDetailComposeActions::deleteProjectCode,
                            removeVoucher = customerDetailComposeActions::removeVoucher,
                            applyLanraLia = customerDetailComposeActions::applyLanraLia,
                            applyTippingAmount = customerDetailComposeActions::applyTippingAmount,
                            privacyPolicyClicked = customerDetailComposeActions::privacyPolicyClicked,
                            termsAndConditionsClicked = customerDetailComposeActions::termsAndConditionsClicked,
                            storeScrollPosition = customerDetailComposeActions::storeScrollPosition,
                            deleteNote = customerDetailComposeActions::deleteNote,
                            consentText = consentText,
                            onVoucherEvent = onVoucherEvent,
                            isTipEnabled = isTipEnabled,
                            showAgeVerification = isAgeVerificationRequired(customerDetails.ageVerification),
                            verifyAgeClickListener = customerDetailComposeActions::verifyAgeClickListener
                        )
                    }

                    is CustomerDetailsViewState.AgeVerification -> {
                        // Keeps the shared copy current while the age check is shown, in the same
                        // way as the Data branch.
                        customerDetails = viewState.customerDetails
                        // Receives the caller's fragment manager provider, which may return null,
                        // together with the presenter's submit callback.
                        AgeVerificationScreen(
                            customerDetails = customerDetails,
                            fragmentManagerProvider = fragmentManagerProvider,
                            submitDateOfBirth = customerDetailComposeActions::submitDateOfBirth
                        )
                    }

                    else -> {}
                }
            }
        }
    )
    // Keyed on Unit, so it starts once when the screen enters composition and keeps collecting the
    // flow instance it captured then, even if the remembered wrapper is rebuilt later.
    // HideBottomSheet calls a suspending hide inline, so later commands wait until the sheet has
    // finished hiding.
    LaunchedEffect(Unit) {
        composeEvents.collect { event ->
            when (event) {
                is CheckoutCommand.ToggleKeyboard -> {
                    if (event.show) {
                        // The controller can be null, in which case show and hide do nothing.
                        keyboardController?.show()
                    } else {
                        keyboardController?.hide()
                    }
                }

                is CheckoutCommand.FocusField -> {
                    // Fields other than these six are ignored.
                    when (event.field) {
                        CustomerDetailsField.FIRST_NAME -> firstName.requestFocus()
                        CustomerDetailsField.LAST_NAME -> lastName.requestFocus()
                        CustomerDetailsField.PHONE -> phone.requestFocus()
                        CustomerDetailsField.TABLE -> table.requestFocus()
                        CustomerDetailsField.NOTE_COURIER -> courierNotes.requestFocus()
                        CustomerDetailsField.NOTE_KITCHEN -> kitchenNoes.requestFocus()
                        else -> {}
                    }
                }

                is CheckoutCommand.HideBottomSheet -> modalSheetState.hide()

                is CheckoutCommand.ScrollTo -> {
                    // Running the animation in a separate coroutine lets the collect loop move
                    // straight on to the next command.
                    coroutineScope.launch {
                        // The position is rounded to whole pixels, so 120.6 scrolls to 121.
                        // `roundToInt` throws on NaN.
                        scrollState.animateScrollTo(event.position.roundToInt())
                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * Draws the normal content as a disabled placeholder filled with the first sample from the preview
 * provider, which throws if the provider has no values. Every parameter not named here keeps its
 * default.
 */
@Composable
private fun CustomerDetailsPlaceholderView() {
    CustomerDetailsContent(
        customerDetails = CustomerDetailsPreviewProvider().values.first(),
        locationStatus = LocationStatus.UNKNOWN,
        isEnabled = false,
        isPlaceholder = true
    )
}
