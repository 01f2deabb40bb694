/*
 * Renders one order's details page in Compose, turning view-model state into an error view or a
 * scrolling content view with pull-to-refresh and a snackbar host. OrderDetailsSuccess keeps a
 * modal bottom sheet in step with the view model's bottomSheetType through launched effects that
 * show or hide the sheet and report visibility changes back. OrderDetailsContent builds a
 * LazyColumn of header, stacked notifications, a body header and the body sections. In
 * bottom-sheet sticky mode, measured header and notification heights and the first item's scroll
 * offset drive a scroll percentage, an overlay fade and a bottom-sheet offset, while touch spies
 * switch list scrolling on and off. State flows down as parameters and user actions flow back up
 * as callbacks.
 */
package orderdetails

import analytics.UsabillaEvent
import android.view.MotionEvent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.motionEventSpy
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvalio.orders.ui.main.OrdersActivity
import designsystem.AppSnackbar
import designsystem.SnackbarType
import designsystem.TopBar
import di.ViewModelFactory
import kotlinx.coroutines.launch
import model.BottomSheetType
import model.BrandSignupItem
import model.DeliveryItem
import model.FindOutMoreUiModel
import model.HelpItem
import model.OrderDetailsBodyUiModel
import model.OrderDetailsDialogUiModel
import model.OrderDetailsHeaderUiModel
import model.OrderDetailsUiModel
import model.OrderDetailsViewItem
import model.OrderProgressItem
import model.OrderReviewState
import model.ReceiptItem
import model.RestaurantItem
import model.ViewStickyBehaviour
import model.isStaticHeader
import model.orderReviewStateSaver
import orders.OrdersViewModel
import receipt.Receipt
import receipt.ReceiptDetailedBottomSheet
import resources.R
import theme.AppTheme
import util.StableList
import util.toStableList
import app.orders.actions.OrderDetailsViewModel
import w0.d0_2
import designsystem.R as DesignSystemR

/**
 * The default ordersViewModel is scoped to the activity by casting LocalContext, so the screen
 * must sit inside OrdersActivity or the cast throws ClassCastException; the order view model is
 * keyed by orderId so each order gets its own instance.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OrderDetailsScreen(
    orderId: String,
    staticScrolling: Boolean,
    getViewModelFactory: () -> ViewModelFactory,
    getOrderDetailsViewModelFactory: () -> OrderDetailsViewModel.Factory,
    modifier: Modifier = Modifier,
    onBackClick: (() -> Unit)? = null,
    sendUsabillaEvent: (UsabillaEvent) -> Unit = {},
    postOrderOffer: @Composable () -> Unit = {},
    viewModel: OrderDetailsViewModel = viewModel(
        key = orderId,
        factory = OrderDetailsViewModel.provideFactory(getOrderDetailsViewModelFactory(), orderId),
    ),
    ordersViewModel: OrdersViewModel = viewModel(
        viewModelStoreOwner = LocalContext.current as OrdersActivity,
        factory = getViewModelFactory(),
    ),
) {
    val header by viewModel.header.observeAsState()
    val body by viewModel.body.observeAsState()
    val uiModel by viewModel.uiModel
    val isRefreshing by viewModel.isRefreshing
    val shouldRefreshOrders by viewModel.shouldRefreshOrders
    val snackbarHostState = remember { SnackbarHostState() }
    val snackbarType by remember { mutableStateOf(SnackbarType.Error) }
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { viewModel.loadOrderDetails() })
    // Hands the refresh request from this order's view model to the shared orders view model and
    // then clears it here, so one set flag produces one hand-off; once cleared, the next
    // recomposition skips this branch.
    if (shouldRefreshOrders) {
        ordersViewModel.setShouldRefreshOrders(true)
        viewModel.setShouldRefreshOrders(false)
    }
    // Reads the event's current value during composition, so each new event reaches the lifecycle
    // setup as a changed key.
    OrderDetailsLifecycleSetup(viewModel.usabillaEvent.value, sendUsabillaEvent, viewModel::onPageOpened)
    Scaffold(
        modifier = modifier,
        topBar = {
            if (uiModel is OrderDetailsUiModel.Error) {
                // The error state has no other header, so this is the only way back there, and
                // nothing is drawn when no back callback is given.
                onBackClick?.let { OrderDetailsErrorTopBar(it) }
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { data ->
                AppSnackbar(snackbarData = data, type = snackbarType)
            }
        },
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .pullRefresh(pullRefreshState),
        ) {
            // Loading and Content share the success layout, so header and body may still be null
            // while loading; any other state draws nothing but the refresh indicator.
            when (uiModel) {
                is OrderDetailsUiModel.Error -> OrderDetailsError(
                    uiModel as OrderDetailsUiModel.Error,
                    viewModel.isRetrying.value,
                )
                OrderDetailsUiModel.Loading, OrderDetailsUiModel.Content -> OrderDetailsSuccess(
                    orderId = orderId,
                    header = header,
                    body = body,
                    isSubmittingReview = viewModel.isSubmittingReview.value,
                    bottomSheetType = viewModel.bottomSheetType.value,
                    brandSignup = viewModel.brandSignup.value,
                    isBrandSignupLoading = viewModel.isBrandSignupLoading.value,
                    findOutMore = viewModel.findOutMore.value,
                    dialog = viewModel.dialog.value,
                    showErrorSnackbar = viewModel.showErrorSnackbar.value,
                    snackbarHostState = snackbarHostState,
                    staticScrolling = staticScrolling,
                    onReviewSheetShown = viewModel::onReviewSheetShown,
                    onBottomSheetDismissed = viewModel::onBottomSheetDismissed,
                    onSnackbarDismissed = viewModel::onSnackbarDismissed,
                    onDialogDismissed = viewModel::onDialogDismissed,
                    onSubmitReview = viewModel::submitReview,
                    onBackClick = onBackClick,
                    postOrderOffer = postOrderOffer,
                )
                else -> {}
            }
            // Declared after the content in the same Box, so it draws on top of the list.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier
                    .padding(contentPadding)
                    .align(Alignment.TopCenter),
                contentColor = AppTheme.colors.interactive,
            )
        }
    }
}

/**
 * Sends an event only when a non-null value differs from the last one, because the LaunchedEffect
 * restarts only when its key changes. onPageOpened runs on every ON_START, including each return
 * from the background, not just the first open.
 */
@Composable
fun OrderDetailsLifecycleSetup(
    usabillaEvent: UsabillaEvent?,
    sendUsabillaEvent: (UsabillaEvent) -> Unit,
    onPageOpened: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(usabillaEvent) {
        if (usabillaEvent != null) {
            sendUsabillaEvent(usabillaEvent)
        }
    }
    // Keyed by the lifecycle owner, so a new owner gets a fresh observer; removing it in onDispose
    // stops callbacks after the screen leaves composition and avoids duplicate observers.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                onPageOpened()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

@Composable
private fun OrderDetailsErrorTopBar(onBackClick: () -> Unit) {
    // Shows a back icon with an empty title.
    TopBar(
        title = "",
        navigationIcon = {
            Icon(
                imageVector = ImageVector.vectorResource(id = DesignSystemR.drawable.ic_pie_arrow_arrow_left),
                contentDescription = stringResource(R.string.orders_details_back_button_content_description),
                modifier = Modifier
                    .padding(start = AppTheme.spacing.large.size)
                    .size(24.dp)
                    .clickable { onBackClick() },
                tint = AppTheme.colors.icon,
            )
        },
    )
}

/**
 * Hosts the content inside a modal bottom sheet layout and forwards sheet, dialog and snackbar
 * state to the helpers that keep them in step with the view model.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun OrderDetailsSuccess(
    orderId: String,
    header: OrderDetailsHeaderUiModel?,
    body: OrderDetailsBodyUiModel?,
    isSubmittingReview: Boolean,
    bottomSheetType: BottomSheetType,
    brandSignup: BrandSignupItem?,
    isBrandSignupLoading: Boolean,
    findOutMore: FindOutMoreUiModel?,
    dialog: OrderDetailsDialogUiModel?,
    showErrorSnackbar: Boolean,
    snackbarHostState: SnackbarHostState,
    staticScrolling: Boolean,
    onReviewSheetShown: () -> Unit,
    onBottomSheetDismissed: () -> Unit,
    onSnackbarDismissed: () -> Unit,
    onDialogDismissed: () -> Unit,
    onSubmitReview: (OrderReviewState) -> Unit,
    onBackClick: (() -> Unit)? = null,
    postOrderOffer: @Composable () -> Unit,
) {
    // With skipHalfExpanded the sheet is only ever fully expanded or hidden.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    SetupBottomSheetLaunchedEffects(
        bottomSheetType,
        showErrorSnackbar,
        sheetState,
        snackbarHostState,
        onReviewSheetShown,
        onBottomSheetDismissed,
        onSnackbarDismissed,
    )
    // The dialog stays composed while the model holds one; dismissal is reported only when its
    // visibility turns false.
    if (dialog != null) {
        OrderDetailsAlertDialog(
            dialog,
            onVisibilityChange = { isVisible ->
                if (!isVisible) {
                    onDialogDismissed()
                }
            },
        )
    }
    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheetContainer(
                bottomSheetType,
                findOutMore,
                brandSignup,
                body?.receiptDetailed,
                isBrandSignupLoading,
                isSubmittingReview,
                onSubmitReview,
                onBottomSheetDismissed,
            )
        },
        modifier = Modifier.background(AppTheme.colors.background),
        sheetState = sheetState,
        sheetShape = AppTheme.shapes.large.copy(
            bottomStart = CornerSize(0.dp),
            bottomEnd = CornerSize(0.dp),
        ),
        sheetBackgroundColor = AppTheme.colors.background,
    ) {
        // Back closes the sheet only while it is visible; otherwise the press falls through to
        // other handlers.
        BackHandler(enabled = sheetState.isVisible, onBack = onBottomSheetDismissed)
        OrderDetailsContent(
            orderId = orderId,
            topBar = { bottomSheetOffset, imageModifier, titleModifier, buttonModifier ->
                OrderDetailsHeader(header, bottomSheetOffset, imageModifier, titleModifier, buttonModifier, onBackClick)
            },
            stackedNotifications = { modifier ->
                OrderDetailsNotifications(header, modifier)
            },
            items = listOfNotNull(
                body?.orderStatus,
                body?.deliveryDetails,
                body?.orderSummary,
                body?.receipt,
                body?.help,
                brandSignup,
            ).toStableList(),
            isStaticHeader = header.isStaticHeader(),
            bottomSheetBehaviour = !staticScrolling,
            postOrderOffer = postOrderOffer,
        )
    }
}

/**
 * Three effects tie the sheet to the model: one reports visibility, one follows bottomSheetType,
 * and one shows the error snackbar.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SetupBottomSheetLaunchedEffects(
    bottomSheetType: BottomSheetType,
    showErrorSnackbar: Boolean,
    sheetState: ModalBottomSheetState,
    snackbarHostState: SnackbarHostState,
    onReviewSheetShown: () -> Unit,
    onBottomSheetDismissed: () -> Unit,
    onSnackbarDismissed: () -> Unit,
) {
    // Resolved during composition because stringResource is composable. The snackbar effect
    // captures whichever text is current when it starts, and the text is empty for sheet types
    // without an error message.
    val errorMessage = when (bottomSheetType) {
        BottomSheetType.SubmitOrderReview -> stringResource(R.string.orders_review_order_submit_review_error)
        BottomSheetType.BrandSignup -> stringResource(R.string.orders_brand_signup_error_message)
        else -> ""
    }
    val actionLabel = stringResource(R.string.orders_OK)
    // Runs on first composition too, so onBottomSheetDismissed fires once while the sheet starts
    // hidden. Afterwards every hide, whether from a swipe, the scrim or the back handler, reports
    // dismissal, and showing the review sheet reports it as shown.
    LaunchedEffect(sheetState.isVisible) {
        if (sheetState.isVisible) {
            when (bottomSheetType) {
                BottomSheetType.SubmitOrderReview -> onReviewSheetShown()
                else -> {}
            }
        } else {
            onBottomSheetDismissed()
        }
    }
    // Nothing hides the sheet and any other type shows it, so the model's type alone decides
    // visibility whenever it changes.
    LaunchedEffect(bottomSheetType) {
        if (bottomSheetType == BottomSheetType.Nothing) {
            sheetState.hide()
        } else {
            sheetState.show()
        }
    }
    // The snackbar is indefinite, so the coroutine stays suspended until the user taps OK or it is
    // dismissed. Both outcomes report onSnackbarDismissed. If the flag turns false first, the
    // effect restarts and the suspended showSnackbar call is cancelled.
    LaunchedEffect(showErrorSnackbar) {
        if (!showErrorSnackbar) {
            return@LaunchedEffect
        }
        when (snackbarHostState.showSnackbar(errorMessage, actionLabel, SnackbarDuration.Indefinite)) {
            SnackbarResult.ActionPerformed, SnackbarResult.Dismissed -> onSnackbarDismissed()
        }
    }
}

/**
 * Chooses the sheet body from bottomSheetType. Sheets whose data is null render nothing, leaving
 * an empty sheet.
 */
@Composable
private fun BottomSheetContainer(
    bottomSheetType: BottomSheetType,
    findOutMore: FindOutMoreUiModel?,
    brandSignup: BrandSignupItem?,
    receiptDetailed: ReceiptItem.Detailed?,
    isBrandSignupLoading: Boolean,
    isSubmittingReview: Boolean,
    onSubmitReview: (OrderReviewState) -> Unit,
    onDismiss: () -> Unit,
) {
    // The draft review sits above the when with a custom saver, so it survives configuration
    // changes and switches between sheet types while this container stays composed.
    var reviewState by rememberSaveable(stateSaver = orderReviewStateSaver()) {
        mutableStateOf(OrderReviewState())
    }
    when (bottomSheetType) {
        BottomSheetType.SubmitOrderReview -> SubmitOrderReviewBottomSheet(
            reviewState,
            { reviewState = it },
            isSubmittingReview,
            onSubmitReview = onSubmitReview,
            onDismiss = onDismiss,
        )
        BottomSheetType.BrandSignup -> if (brandSignup != null) {
            BrandSignupBottomSheet(brandSignup, isBrandSignupLoading, onDismiss = onDismiss)
        }
        BottomSheetType.Nothing -> {}
        BottomSheetType.FindOutMore -> if (findOutMore != null) {
            FindOutMoreBottomSheet(findOutMore, onDismiss)
        }
        // Without a detailed receipt the function returns early and the sheet stays empty.
        BottomSheetType.ReceiptDetailed -> {
            if (receiptDetailed == null) {
                return
            }
            ReceiptDetailedBottomSheet(receiptDetailed, onDismiss)
        }
        else -> {}
    }
}

/**
 * Lays out the scrolling page and owns the scroll-related state that the header item reads:
 * measured heights, scroll percentage, sticky mode and whether user scrolling is enabled.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun OrderDetailsContent(
    orderId: String,
    topBar: @Composable (Dp?, Modifier, Modifier, Modifier) -> Unit,
    stackedNotifications: @Composable (Modifier) -> Unit,
    items: StableList<OrderDetailsViewItem>,
    isStaticHeader: Boolean,
    bottomSheetBehaviour: Boolean,
    modifier: Modifier = Modifier,
    postOrderOffer: @Composable () -> Unit = {},
) {
    val interactionSource = remember { MutableInteractionSource() }
    val listState = rememberLazyListState()
    var userScrollEnabled by remember { mutableStateOf(true) }
    // Derived state means readers recompose only when the result flips, not on every scrolled
    // pixel. The result is true while item 0, the header, is first visible and listState.e() is
    // false.
    val isAtTop by remember {
        derivedStateOf { listState.firstVisibleItemIndex == 0 && !listState.e() }
    }
    // Flings snap so an item's start lines up with the list's start.
    val snapFlingBehavior = rememberSnapFlingBehavior(
        remember(listState) { SnapLayoutInfoProvider(listState, SnapPosition.Start) },
    )
    // Measured pixel heights start at 1 until onSizeChanged reports real values.
    var headerHeight by remember { mutableStateOf(1) }
    var notificationsHeight by remember { mutableStateOf(1) }
    var scrollPercentage by remember { mutableStateOf(0) }
    var stickyBehaviour by remember { mutableStateOf(ViewStickyBehaviour.BOTTOM_SHEET_BEHAVIOUR) }
    // Recomputed when the mode switches so the overlay matches the current offset at once instead
    // of waiting for the next scroll.
    LaunchedEffect(bottomSheetBehaviour) {
        stickyBehaviour = if (bottomSheetBehaviour) {
            ViewStickyBehaviour.BOTTOM_SHEET_BEHAVIOUR
        } else {
            ViewStickyBehaviour.STATIC_SCROLLING
        }
        scrollPercentage = calculateScrollPercentage(listState.firstVisibleItemScrollOffset, headerHeight)
    }
    // Updates the percentage before each scroll delta is applied, using the offset from the
    // previous frame, and returns super's result, which consumes nothing, so scrolling itself is
    // unchanged.
    val nestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            scrollPercentage = calculateScrollPercentage(listState.firstVisibleItemScrollOffset, headerHeight)
            return super.onPreScroll(available, source)
        }
    }
    // Providing null turns off the overscroll effect for the list.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        val listModifier = modifier.fillMaxSize()
        // Only bottom-sheet mode attaches the nested scroll listener and snapping; static mode
        // uses the default fling.
        LazyColumn(
            modifier = listModifier
                .then(
                    if (stickyBehaviour == ViewStickyBehaviour.BOTTOM_SHEET_BEHAVIOUR) {
                        listModifier.nestedScroll(nestedScrollConnection)
                    } else {
                        listModifier
                    },
                )
                .testTag("order_details_content_list"),
            state = listState,
            verticalArrangement = Arrangement.spacedBy((-16).dp),
            flingBehavior = if (stickyBehaviour == ViewStickyBehaviour.BOTTOM_SHEET_BEHAVIOUR) {
                snapFlingBehavior
            } else {
                ScrollableDefaults.flingBehavior()
            },
            userScrollEnabled = userScrollEnabled,
        ) {
            // Item order matters: the header must be index 0 because isAtTop checks
            // firstVisibleItemIndex == 0, followed by the notifications, the body header and the
            // body.
            orderDetailsHeader(
                orderId = orderId,
                topBar = topBar,
                isStaticHeader = isStaticHeader,
                headerHeight = headerHeight,
                onHeaderHeightChanged = { headerHeight = it },
                listState = listState,
                notificationsHeight = notificationsHeight,
                isAtTop = isAtTop,
                stickyBehaviour = stickyBehaviour,
                scrollPercentage = scrollPercentage,
                onUserScrollEnabledChanged = { userScrollEnabled = it },
                scrollToTop = { listState.animateScrollToItem(0) },
            )
            orderDetailsStackedNotifications(stackedNotifications) { notificationsHeight = it }
            orderDetailsBodyHeader(stickyBehaviour, interactionSource)
            orderDetailsBody(items, interactionSource, postOrderOffer)
        }
    }
}

/**
 * Adds the header as the list's first item, together with the overlay, parallax and touch handling
 * used in bottom-sheet mode.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun LazyListScope.orderDetailsHeader(
    orderId: String,
    topBar: @Composable (Dp?, Modifier, Modifier, Modifier) -> Unit,
    isStaticHeader: Boolean,
    headerHeight: Int,
    onHeaderHeightChanged: (Int) -> Unit,
    listState: LazyListState,
    notificationsHeight: Int,
    isAtTop: Boolean,
    stickyBehaviour: ViewStickyBehaviour,
    scrollPercentage: Int,
    onUserScrollEnabledChanged: (Boolean) -> Unit,
    scrollToTop: suspend () -> Unit,
) {
    item {
        Box {
            // This is remembered so it outlives recomposition. It only pairs a title ACTION_DOWN
            // with its matching UP or CANCEL.
            var isScrollLocked by remember { mutableStateOf(false) }
            // Touch callbacks run outside composition, so this scope launches the scroll-to-top
            // animation.
            val coroutineScope = rememberCoroutineScope()
            val density = LocalDensity.current
            // Target alpha for the overlay, animated over 100 ms.
            var foregroundAlpha by remember { mutableStateOf(0f) }
            val animatedForegroundAlpha by animateFloatAsState(
                targetValue = foregroundAlpha,
                animationSpec = tween(durationMillis = 100, easing = d0_2.e()),
                label = "header_foreground_alpha",
            )
            // Saved across configuration changes; null means no extra offset is passed to the top
            // bar.
            var bottomSheetOffset by rememberSaveable { mutableStateOf<Int?>(null) }
            // Space left in the viewport for the list below the header and the notifications
            val remainingHeight = listState.layoutInfo.g() - headerHeight - notificationsHeight
            // The offset is applied only while the header is dynamic, the list is at the top, and
            // bottom-sheet mode is active; otherwise it is null.
            val isHeaderAnimated = !isStaticHeader &&
                isAtTop &&
                stickyBehaviour == ViewStickyBehaviour.BOTTOM_SHEET_BEHAVIOUR
            // Captures remainingHeight from this composition, so each call uses the heights
            // measured at that time.
            val updateBottomSheetOffset = {
                bottomSheetOffset = if (isHeaderAnimated) calculateBottomSheetOffset(remainingHeight) else null
            }
            // Recomputed when the notifications height or the animated flag changes; a new orderId
            // clears the offset.
            LaunchedEffect(notificationsHeight) { updateBottomSheetOffset() }
            LaunchedEffect(isHeaderAnimated) { updateBottomSheetOffset() }
            LaunchedEffect(orderId) { bottomSheetOffset = null }
            // Maps the percentage to alpha: an offset of 150 px with a 300 px header gives 50, so
            // the alpha is 0.5.
            LaunchedEffect(scrollPercentage) { foregroundAlpha = scrollPercentage / 100f }
            // Any touch down on the image turns list scrolling back on.
            val touchModifier = Modifier.motionEventSpy { event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    onUserScrollEnabledChanged(true)
                }
            }
            // In bottom-sheet mode the offset is recomputed when a size animation finishes, and
            // the image moves at half the scroll speed (80 px scrolled shifts it 40 px). Its
            // height is reported as headerHeight.
            val imageModifier = touchModifier.then(
                if (stickyBehaviour == ViewStickyBehaviour.BOTTOM_SHEET_BEHAVIOUR) {
                    touchModifier
                        .animateContentSize { _, _ -> updateBottomSheetOffset() }
                        .graphicsLayer { translationY = listState.firstVisibleItemScrollOffset / 2f }
                        .onSizeChanged { onHeaderHeightChanged(it.height) }
                } else {
                    touchModifier
                },
            )
            // A touch down on the title stops list scrolling so the gesture stays with the title.
            // isScrollLocked ensures only the UP or CANCEL of that same gesture turns scrolling
            // back on.
            val titleModifier = Modifier.then(
                if (stickyBehaviour == ViewStickyBehaviour.BOTTOM_SHEET_BEHAVIOUR) {
                    Modifier.motionEventSpy { event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                isScrollLocked = true
                                onUserScrollEnabledChanged(false)
                            }
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isScrollLocked) {
                                isScrollLocked = false
                                onUserScrollEnabledChanged(true)
                            }
                        }
                    }
                } else {
                    Modifier
                },
            )
            // Every event on the button turns scrolling off in bottom-sheet mode and on in static
            // mode.
            val buttonModifier = Modifier.motionEventSpy {
                onUserScrollEnabledChanged(stickyBehaviour != ViewStickyBehaviour.BOTTOM_SHEET_BEHAVIOUR)
            }
            // The integer offset is used directly as a dp value.
            topBar(bottomSheetOffset?.dp, imageModifier, titleModifier, buttonModifier)
            // The overlay covers the header's measured height at zIndex 1, fades with the scroll,
            // and exists only in bottom-sheet mode.
            if (stickyBehaviour == ViewStickyBehaviour.BOTTOM_SHEET_BEHAVIOUR) {
                val foregroundModifier = Modifier
                    .height(with(density) { headerHeight.toDp() })
                    .fillMaxWidth()
                    .zIndex(1f)
                    .graphicsLayer(alpha = animatedForegroundAlpha)
                    .background(AppTheme.colors.headerOverlay)
                Box(
                    foregroundModifier.then(
                        if (foregroundAlpha > 0f) {
                            foregroundModifier.motionEventSpy { event ->
                                if (event.action == MotionEvent.ACTION_UP) {
                                    foregroundAlpha = 0f
                                    onUserScrollEnabledChanged(true)
                                    coroutineScope.launch { scrollToTop() }
                                }
                            }
                        } else {
                            foregroundModifier
                        },
                    ),
                )
            }
        }
    }
}

/**
 * Adds the notifications as one item and reports its height so the header can compute the
 * bottom-sheet offset.
 */
private fun LazyListScope.orderDetailsStackedNotifications(
    stackedNotifications: @Composable (Modifier) -> Unit,
    onHeightChanged: (Int) -> Unit,
) {
    item {
        stackedNotifications(Modifier.onSizeChanged { onHeightChanged(it.height) })
    }
}

/**
 * In bottom-sheet mode the rounded strip is sticky and stays pinned above the body; in static mode
 * it scrolls away. A no-op clickable without indication takes taps without visual feedback and
 * shares its interaction source with the body items.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.orderDetailsBodyHeader(
    stickyBehaviour: ViewStickyBehaviour,
    interactionSource: MutableInteractionSource,
) {
    if (stickyBehaviour == ViewStickyBehaviour.BOTTOM_SHEET_BEHAVIOUR) {
        stickyHeader {
            OrderDetailsBodyHeader(
                modifier = Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = {}),
                content = {},
            )
        }
    } else {
        item {
            OrderDetailsBodyHeader(
                modifier = Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = {}),
            )
        }
    }
}

private fun LazyListScope.orderDetailsBody(
    items: StableList<OrderDetailsViewItem>,
    interactionSource: MutableInteractionSource,
    postOrderOffer: @Composable () -> Unit,
) {
    // Each section gets top padding and the same tap-absorbing clickable as the body header.
    itemsIndexed(items.items) { index, item ->
        OrderDetailsBodyItem(
            item,
            index,
            Modifier
                .padding(top = AppTheme.spacing.large.size)
                .clickable(interactionSource = interactionSource, indication = null, onClick = {}),
        )
        // With three items, dividers follow indexes 0 and 1 and a spacer follows index 2.
        if (index < items.items.lastIndex) {
            Divider(
                color = AppTheme.colors.divider.compositeOver(AppTheme.colors.background),
                thickness = AppTheme.spacing.small.size,
            )
        } else if (index == items.items.lastIndex) {
            Spacer(Modifier.height(AppTheme.spacing.extraLarge.size))
        }
    }
    // The post-order offer is always added as the last item, even when there are no sections.
    item {
        postOrderOffer()
    }
}

/**
 * OrderProgress and DeliveryInfo receive index != 0, which is false only in the first slot;
 * unknown item types render nothing.
 */
@Composable
private fun OrderDetailsBodyItem(item: OrderDetailsViewItem, index: Int, modifier: Modifier = Modifier) {
    when (item) {
        is OrderProgressItem -> OrderProgress(item, index != 0, modifier)
        is RestaurantItem -> RestaurantInfo(item, modifier)
        is DeliveryItem -> DeliveryInfo(item, modifier, index != 0)
        is ReceiptItem -> Receipt(item, modifier)
        is HelpItem -> HelpSection(item, modifier)
        is BrandSignupItem -> BrandSignupCard(item, modifier)
        else -> {}
    }
}

@Composable
private fun OrderDetailsBodyHeader(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit = {},
) {
    // A 28dp strip whose 16dp rounded top corners match the clip; the shadow comes before the
    // clip, so it is drawn outside the clipped area.
    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    Box(
        modifier = modifier
            .shadow(elevation = 12.dp, shape = shape)
            .fillMaxWidth()
            .height(28.dp)
            .clip(shape)
            .background(AppTheme.colors.background)
            .padding(top = AppTheme.spacing.medium.size, bottom = AppTheme.spacing.small.size),
        content = content,
    )
}

// Extra offset that keeps at least 112 of the bottom sheet visible
private fun calculateBottomSheetOffset(currentBottomSheetHeight: Int): Int {
    var height = currentBottomSheetHeight
    // Values below -100 are raised by 100, values from -100 to -1 become 0, and the offset is
    // whatever brings the result up to 112. For example, -250 becomes -150 and gives 262, -50
    // becomes 0 and gives 112, 40 gives 72, and 200 gives 0.
    if (height < -100) {
        height += 100
    } else if (height < 0) {
        height = 0
    }
    return if (height < 112) 112 - height else 0
}

/**
 * Integer division truncates (offset 149 with header 300 gives 49), and a zero header height
 * returns 0 instead of dividing by zero.
 */
private fun calculateScrollPercentage(previousScrollOffset: Int, headerHeight: Int): Int =
    if (headerHeight == 0) 0 else previousScrollOffset * 100 / headerHeight
