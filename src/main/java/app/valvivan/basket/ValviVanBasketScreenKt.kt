/*
 * Renders the group-order basket screen. It observes the menu view model's basket UI model and
 * order events, and the screen view model's sheet, snackbar, refresh, load and basket state. From
 * these it draws a pull-to-refresh list: a header card, the initiator's block, optional cross-sell
 * rows, each participant and the totals, with a payment bar pinned below. Side effects are
 * gathered in LaunchedEffects, which does three things: it sends basket changes and a successful
 * load back to the menu view model, turns rejected orders and group-order events into screen
 * view-model calls, and shows or hides the modal sheet. The list's bottom padding follows the
 * measured height of the payment bar, so the last row is never hidden behind it.
 */
package app.valvivan.basket

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.basket.display.Basket
import app.basket.ui.BasketItemRow
import app.event.BasketUpdatedEvent
import app.event.ConfirmValviVanCheckoutEvent
import app.event.GroupOrderClosedEvent
import app.event.GroupOrderEvent
import app.event.GroupOrderUpdatedEvent
import app.event.OrderEvent
import app.basket.display.FeeType
import app.valvivan.model.BottomSheetType
import app.valvivan.model.BottomSheetUiState
import app.valvivan.model.GroupOrderAction
import cyneza.ui.ValviVanBasketUiModel
import app.resources.DrawableIds
import app.images.DisplayModifier
import app.images.ImageProvider
import app.livedata.SingleLiveEvent
import app.pie.components.Button
import app.pie.components.ButtonSize
import app.pie.components.ButtonState
import app.pie.components.ButtonVariant
import app.pie.components.ButtonWidth
import app.resources.PluralResources
import app.resources.StringResources
import app.text.resolve
import app.theme.JetTheme
import app.viewmodel.ViewModelFactory
import com.renvalio.menu.model.DisplayDeliveryFees
import menu.valvivan.basket.ValviVanBasketViewModel
import menu.valvivan.basket.LoadState
import menu.viewmodel.MenuViewModel

/**
 * Screen entry point. The default view model comes from viewModel() with the supplied factory, and
 * viewModel() returns the existing instance for the current ViewModelStoreOwner when there is one.
 * Nothing is drawn in the scaffold body until the menu view model has emitted a basket UI model.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ValviVanBasketScreen(
    menuViewModel: MenuViewModel,
    imageProvider: ImageProvider,
    getViewModelFactory: () -> ViewModelFactory,
    onBackButtonPressed: () -> Unit,
    onAdjustmentInfoIconClicked: (String, FeeType) -> Unit,
    onDeliveryFeeInfoIconClicked: (DisplayDeliveryFees) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ValviVanBasketViewModel = viewModel(factory = getViewModelFactory()),
) {
    // observeAsState yields null until the LiveData emits, so every use of these three values
    // below is null-safe.
    val basketUiModel by menuViewModel.valviVanBasketUiModel.observeAsState()
    val orderEvent by menuViewModel.orderEvent.observeAsState()
    val groupOrderEvent by menuViewModel.groupOrderEvent.observeAsState()
    // Holds both the sheet to show now and a pending one. The sheet content and the show/hide
    // effect below both read it.
    val bottomSheetUiState by viewModel.bottomSheetUiState
    // skipHalfExpanded makes show() go straight to the expanded state, with no half-open step.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val snackbarText = viewModel.snackbarText.value
    // The text model is resolved to a plain string during composition, and that string is the key
    // of the snackbar effect below.
    val snackbarMessage = snackbarText?.let { it.resolve() }
    val basket = viewModel.basket.value
    val isRefreshing by viewModel.isRefreshing
    val loadState by viewModel.loadState
    val context = LocalContext.current

    // Every side effect of the screen goes through this helper. The callbacks decide which view
    // model each outcome reaches.
    LaunchedEffects(
        basket = basket,
        loadState = loadState,
        orderEvent = orderEvent,
        groupOrderEvent = groupOrderEvent,
        sheetState = sheetState,
        bottomSheetUiState = bottomSheetUiState,
        snackbarMessage = snackbarMessage,
        snackbarHostState = snackbarHostState,
        onBasketChanged = { menuViewModel.handleAction(BasketUpdatedEvent(it)) },
        onLoadStateChanged = {
            if (it == LoadState.Success) {
                // Only a transition into Success confirms checkout. The effect is keyed on
                // loadState, so a recomposition that leaves the state at Success does not confirm
                // again.
                menuViewModel.handleAction(ConfirmValviVanCheckoutEvent)
            }
        },
        onBottomSheetHidden = { viewModel.onBottomSheetHidden() },
        onBottomSheetChanged = { viewModel.showBottomSheet(it) },
        onGroupOrderAction = { viewModel.handleGroupOrderAction(it) },
    )

    // The sheet body follows bottomSheetUiState.current. The action lambdas below are positional
    // and must stay in the order ValviVanBottomSheet declares them.
    ModalBottomSheetLayout(
        sheetContent = {
            ValviVanBottomSheet(
                bottomSheetUiState.current,
                {
                    // The first action closes the sheet through the view model and then leaves the
                    // screen through the caller's back handler.
                    viewModel.dismissBottomSheet()
                    onBackButtonPressed()
                },
                {
                    // Sharing happens only when the UI model carries a group URL. The sheet is
                    // dismissed either way.
                    basketUiModel?.groupUrl?.let { shareGroupUrl(context, it) }
                    viewModel.dismissBottomSheet()
                },
                { viewModel.dismissBottomSheet() },
                { viewModel.leaveGroup() },
                { viewModel.deleteGroup() },
                {
                    // The last action dismisses the sheet and then refreshes the menu view model,
                    // not the basket view model.
                    viewModel.dismissBottomSheet()
                    menuViewModel.refresh()
                },
                basketUiModel?.groupUrl,
            )
        },
        modifier = modifier.background(JetTheme.colors.background),
        sheetState = sheetState,
        sheetShape = JetTheme.shapes.large.copy(
            bottomStart = CornerSize(0.dp),
            bottomEnd = CornerSize(0.dp),
        ),
    ) {
        // The top bar holds only a back arrow. Its padding is handed to the content so the list
        // starts below it.
        Scaffold(
            topBar = {
                IconButton(onClick = onBackButtonPressed) {
                    Icon(painter = painterResource(DrawableIds.ic_pie_navigation_left), contentDescription = null)
                }
            },
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
            contentColor = JetTheme.colors.content,
        ) { paddingValues ->
            basketUiModel?.let { uiModel ->
                drawValviVanBasketContent(
                    basket = uiModel,
                    loadState = loadState,
                    isRefreshing = isRefreshing,
                    onRefresh = { viewModel.refresh() },
                    onCheckout = { viewModel.onGoToPaymentClicked() },
                    onClose = { viewModel.onCloseClicked() },
                    onItemRemoved = { name, participantId ->
                        viewModel.onRemoveParticipantClicked(name, participantId)
                    },
                    onAdjustmentInfoClicked = onAdjustmentInfoIconClicked,
                    onDeliveryFeeInfoClicked = onDeliveryFeeInfoIconClicked,
                    onCrossSellClicked = { imageProvider.getImageUrl(it) },
                    modifier = Modifier.padding(paddingValues),
                )
            }
        }
    }
}

/**
 * Builds an ACTION_SEND plain-text intent whose text is the group URL and whose EXTRA_TITLE is the
 * localized invite label, then starts it inside a system chooser. Here the context is the screen's
 * LocalContext.
 */
fun shareGroupUrl(context: Context, groupUrl: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_TEXT, groupUrl)
    // The text/plain MIME type decides which share targets the chooser offers.
    intent.type = "text/plain"
    intent.putExtra(
        Intent.EXTRA_TITLE,
        context.resources.getString(StringResources.group_ordering_create_group_invite_button),
    )
    // A null chooser title leaves the system's default heading in place.
    context.startActivity(Intent.createChooser(intent, null))
}

/**
 * Draws one of the initiator's own items as an editable row. Removal and quantity changes call
 * lambdas carried by the item model, so this composable keeps no state. index and count are
 * positions within one participant's item list.
 */
@Composable
private fun drawInitiatorProductItem(
    item: ValviVanBasketUiModel.ParticipantItemUiModel.InitiatorItemUiModel,
    index: Int,
    count: Int,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Only the first row gets small top spacing, which separates the items from the
        // participant header.
        if (index == 0) Spacer(modifier = Modifier.height(JetTheme.spacings.small.size))

        BasketItemRow(
            basketItem = item.basketItemData,
            onRemove = { item.onRemoveItem() },
            onClick = {},
            onQuantityChanged = { item.onQuantityChanged(it) },
        )

        // Dividers go only between rows. With count 3, rows 0 and 1 get one and row 2 does not.
        // Unlike invitee rows, no trailing spacer follows the last row.
        if (index < count - 1) {
            Divider(
                modifier = Modifier.fillMaxWidth().padding(horizontal = JetTheme.spacings.large.size),
                color = JetTheme.colors.divider,
                thickness = 1.dp,
            )
        }
    }
}

/**
 * Draws an invitee's item read-only: isEditable is false and every callback is a no-op.
 */
@Composable
private fun drawInviteeProductItem(
    item: ValviVanBasketUiModel.ParticipantItemUiModel.InviteeItemUiModel,
    index: Int,
    count: Int,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (index == 0) Spacer(modifier = Modifier.height(JetTheme.spacings.small.size))

        BasketItemRow(
            basketItem = item.basketItemData,
            onRemove = {},
            onClick = {},
            onQuantityChanged = {},
            isEditable = false,
        )

        if (index < count - 1)
            Divider(
                modifier = Modifier.fillMaxWidth().padding(horizontal = JetTheme.spacings.large.size),
                color = JetTheme.colors.divider,
                thickness = 1.dp
            )

        // The last row adds medium bottom spacing before the participant divider. With count 1,
        // row 0 gets both the top and the bottom spacer and no divider.
        if (index == count - 1) Spacer(modifier = Modifier.height(JetTheme.spacings.medium.size))
    }
}

/**
 * Chooses the row style by the item's type. Initiator items are always drawn. Invitee items are
 * drawn only when that participant has completed their order; otherwise the item draws nothing,
 * although it still counts toward index and count.
 */
@Composable
private fun drawParticipantProductItem(
    item: ValviVanBasketUiModel.ParticipantItemUiModel,
    index: Int,
    count: Int,
    hasCompletedOrder: Boolean,
) {
    when (item) {
        is ValviVanBasketUiModel.ParticipantItemUiModel.InitiatorItemUiModel -> {
            drawInitiatorProductItem(item, index, count)
        }

        is ValviVanBasketUiModel.ParticipantItemUiModel.InviteeItemUiModel -> {
            if (hasCompletedOrder) drawInviteeProductItem(item, index, count)
        }
    }
}

/**
 * Draws the participant header: an initial avatar with an optional check badge, the display name,
 * a remove button for invitees and a note for invitees whose order is incomplete.
 */
@Composable
private fun drawParticipantItemHeader(
    participant: ValviVanBasketUiModel.ParticipantUiModel,
    onItemRemoved: (String, String) -> Unit,
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = JetTheme.spacings.large.size),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(JetTheme.spacings.medium.size),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Avatar with the participant's initial
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(JetTheme.colors.avatarBackground, JetTheme.shapes.circle),
                ) {
                    // first() throws on an empty string, so every participant must have a
                    // non-empty name.
                    Text(
                        text = participant.name.first().toString(),
                        modifier = Modifier.align(Alignment.Center),
                        style = JetTheme.typography.body,
                    )

                    // The check badge is always shown for the initiator, and for any other
                    // participant only once hasCompletedOrder is true.
                    if (participant is ValviVanBasketUiModel.ParticipantUiModel.InitiatorUiModel || participant.hasCompletedOrder) {
                        Icon(
                            imageVector = ImageVector.vectorResource(DrawableIds.ic_pie_functionality_check_circle_filled),
                            contentDescription = null,
                            modifier = Modifier
                                .size(14.dp)
                                .background(JetTheme.colors.background, JetTheme.shapes.circle)
                                .align(Alignment.BottomEnd),
                            tint = JetTheme.colors.positive,
                        )
                    }
                }

                // The initiator's name is formatted into a string resource. Invitees show their
                // raw name.
                val name = if (participant is ValviVanBasketUiModel.ParticipantUiModel.InitiatorUiModel) {
                    stringResource(StringResources.group_ordering_basket_initiator_item_name, participant.name)
                } else {
                    participant.name
                }

                Text(text = name, color = JetTheme.colors.content, style = JetTheme.typography.heading)
            }

            // Only invitees can be removed. The button passes name and participantId, which the
            // screen forwards to onRemoveParticipantClicked.
            if (participant is ValviVanBasketUiModel.ParticipantUiModel.InviteeUiModel) {
                IconButton(
                    onClick = { onItemRemoved(participant.name, participant.participantId) },
                    modifier = Modifier.size(32.dp),
                ) {
                    Icon(painter = painterResource(DrawableIds.ic_pie_close), contentDescription = "Close")
                }
            }
        }

        // Shown only for invitees who have not completed an order. In that case their items are
        // also hidden, through drawParticipantProductItem.
        if (participant is ValviVanBasketUiModel.ParticipantUiModel.InviteeUiModel && !participant.hasCompletedOrder) {
            Text(
                text = stringResource(StringResources.group_ordering_basket_incomplete_order),
                modifier = Modifier.padding(start = 60.dp),
                color = JetTheme.colors.content,
                style = JetTheme.typography.body,
            )
        }
    }
}


/**
 * Draws one participant block: top spacing, the header, each item, optional bottom spacing and a
 * divider. Here index and count refer to the basket's participant list, not to the items.
 */
@Composable
private fun drawParticipantItem(
    participant: ValviVanBasketUiModel.ParticipantUiModel,
    index: Int,
    count: Int,
    onItemRemoved: (String, String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(JetTheme.spacings.medium.size))

        drawParticipantItemHeader(participant, onItemRemoved)

        // count is this participant's own item count, so item dividers and spacers stay within the
        // block.
        participant.basketItems.forEachIndexed { i, itemUiModel ->
            drawParticipantProductItem(
                item = itemUiModel,
                index = i,
                count = participant.basketItems.size,
                hasCompletedOrder = participant.hasCompletedOrder,
            )
        }

        // Adds bottom spacing when no item rows were drawn with trailing space, either because the
        // list is empty or because an incomplete invitee's items are hidden. An initiator with
        // items gets none.
        if (participant.basketItems.isEmpty() || (participant is ValviVanBasketUiModel.ParticipantUiModel.InviteeUiModel && !participant.hasCompletedOrder)) Spacer(
            modifier = Modifier.height(JetTheme.spacings.medium.size)
        )

        // Full-width dividers separate invitees only, and the last participant gets none. For
        // example, with 3 participants, indices 0 and 1 are followed by a divider. The initiator
        // never gets one, whatever index it is given.
        if (participant is ValviVanBasketUiModel.ParticipantUiModel.InviteeUiModel && index < count - 1) Divider(
            modifier = Modifier.fillMaxWidth(),
            color = JetTheme.colors.divider,
            thickness = 1.dp,
        )
    }
}

/**
 * Draws the price summary in a fixed order: subtotal, each adjustment, delivery fee, then total.
 * The subtotal and total use the larger text styles.
 */
@Composable
private fun drawTotalItem(
    totalUiModel: ValviVanBasketUiModel.TotalUiModel,
    onAdjustmentInfoClick: (String, FeeType) -> Unit,
    onDeliveryFeeInfoClick: (DisplayDeliveryFees) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = JetTheme.spacings.large.size, vertical = JetTheme.spacings.extraLarge.size),
        verticalArrangement = Arrangement.spacedBy(JetTheme.spacings.small.size),
    ) {
        drawTotalItemLine(name = stringResource(StringResources.subtotal), value = totalUiModel.subtotal, style = JetTheme.typography.subheading)

        // Adjustments keep their list order. With an empty list, the delivery fee follows the
        // subtotal directly.
        totalUiModel.adjustments.forEach { adjustment ->
            drawAdjustmentItemLine(adjustment, onAdjustmentInfoClick)
        }

        drawDeliveryFeeItemLine(totalUiModel.deliveryFee, onDeliveryFeeInfoClick)

        drawTotalItemLine(name = stringResource(StringResources.total), value = totalUiModel.total, style = JetTheme.typography.heading)
    }
}

/**
 * The info click reports the adjustment's name and FeeType, so the caller can tell which fee was
 * tapped.
 */
@Composable
private fun drawAdjustmentItemLine(
    adjustment: ValviVanBasketUiModel.AdjustmentUiModel,
    onInfoClick: (String, FeeType) -> Unit,
) {
    drawExtraFeeItemLine(
        adjustment.name,
        adjustment.value,
        adjustment.hasMoreInfo,
        onInfoClicked = { onInfoClick(adjustment.name, adjustment.type) },
    )
}

/**
 * The info click hands over the delivery fee's DisplayDeliveryFees payload rather than its name.
 */
@Composable
private fun drawDeliveryFeeItemLine(
    deliveryFee: ValviVanBasketUiModel.DeliveryFee,
    onInfoClick: (DisplayDeliveryFees) -> Unit,
) {
    drawExtraFeeItemLine(
        deliveryFee.name,
        deliveryFee.value,
        deliveryFee.hasMoreInfo,
        onInfoClicked = { onInfoClick(deliveryFee.deliveryFees) },
    )
}

/**
 * Shared line layout for fees: the label on the left and the value on the right. The clickable
 * info icon appears only when hasMoreInfo is true.
 */
@Composable
private fun drawExtraFeeItemLine(
    name: String,
    value: String,
    hasMoreInfo: Boolean,
    onInfoClicked: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = name, color = JetTheme.colors.content, style = JetTheme.typography.body)
            if (hasMoreInfo) {
                Icon(
                    painter = painterResource(DrawableIds.ic_pie_alert_info_info_circle),
                    contentDescription = stringResource(StringResources.service_fee_more_info),
                    modifier = Modifier
                        .size(16.dp)
                        .padding(start = JetTheme.spacings.extraSmall.size)
                        .clickable(onClick = onInfoClicked),
                )
            }
        }
        Text(text = value, color = JetTheme.colors.content, style = JetTheme.typography.body)
    }
}

/**
 * The label and the value share one text style, so each summary line is uniform.
 */
@Composable
private fun drawTotalItemLine(name: String, value: String, style: TextStyle) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = name, color = JetTheme.colors.content, style = style)
        Text(text = value, color = JetTheme.colors.content, style = style)
    }
}

/**
 * Draws the header card with the group name and a pluralised participant count. The round icon
 * button calls onBackClicked, which the content wires to onClose.
 */
@Composable
private fun drawHeader(basket: ValviVanBasketUiModel, onBackClicked: () -> Unit) {
    // Modifier order matters here: the outer padding insets the border, then the background and
    // inner padding sit inside that border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(JetTheme.spacings.large.size)
            .border(1.dp, JetTheme.colors.border, JetTheme.shapes.medium)
            .background(JetTheme.colors.background)
            .padding(JetTheme.spacings.large.size),
        horizontalArrangement = Arrangement.spacedBy(JetTheme.spacings.large.size),
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(JetTheme.spacings.extraSmall.size),
        ) {
            Text(
                text = basket.groupName,
                color = JetTheme.colors.content,
                style = JetTheme.typography.title,
            )
            // participantsCount is passed twice, once to pick the plural form and once as the
            // format argument.
            Text(
                text = pluralStringResource(
                    PluralResources.group_ordering_basket_order_info_subtitle,
                    basket.participantsCount,
                    basket.participantsCount,
                ),
                color = JetTheme.colors.content,
                style = JetTheme.typography.body,
            )
        }
        IconButton(
            onClick = onBackClicked,
            modifier = Modifier
                .size(32.dp)
                .background(JetTheme.colors.iconButtonBackground, JetTheme.shapes.circle)
                .padding(6.dp),
        ) {
            Icon(
                painter = painterResource(DrawableIds.ic_pie_navigation_left),
                contentDescription = stringResource(StringResources.close),
            )
        }
    }
}

/**
 * Stacks three layers in a Box: the pull-to-refresh list, the payment bar at the bottom and the
 * refresh indicator on top.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongParameterList")
@Composable
private fun drawValviVanBasketContent(
    basket: ValviVanBasketUiModel,
    loadState: LoadState,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onCheckout: () -> Unit,
    onClose: () -> Unit,
    onItemRemoved: (String, String) -> Unit,
    onAdjustmentInfoClicked: (String, FeeType) -> Unit,
    onDeliveryFeeInfoClicked: (DisplayDeliveryFees) -> Unit,
    onCrossSellClicked: suspend (DisplayModifier) -> String,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberLazyListState()
    // Starts at 88.dp until the payment bar has been measured, then holds the bar's real height.
    val bottomPadding: MutableState<Dp> = remember { mutableStateOf(88.dp) }
    val density = LocalDensity.current
    // The indicator follows isRefreshing from the view model, and a pull calls onRefresh, which is
    // the view model's refresh.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh)

    Box(modifier = modifier.fillMaxSize()) {
        // The list reads bottomPadding.value, so it recomposes with new padding once the bar
        // reports its height.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(JetTheme.colors.background)
                .padding(bottom = bottomPadding.value)
                .align(Alignment.TopCenter)
                .pullRefresh(pullRefreshState),
            state = scrollState,
        ) {

            item {
                drawHeader(basket, onClose)
            }

            // The initiator block comes before the cross-sell rows and the participant list. Its
            // index and count do not matter, since only invitees draw dividers.
            basket.initiatorUiModel?.let {
                item {
                    drawParticipantItem(
                        it,
                        0,
                        basket.participants.size,
                        onItemRemoved
                    )
                }
            }

            // The carousel and the branded action row appear only when their models are non-null.
            basket.crossSellUiModel?.let {
                item {
                    CarouselContent(
                        it
                    )
                }
            }

            basket.brandedCrossSellUiModel?.let {
                item {
                    ActionRowContent(
                        actionRowParams = it,
                        onActionRowButtonClicked = onCrossSellClicked
                    )
                }
            }

            // No key is given, so these items are identified by position.
            itemsIndexed(basket.participants) { index, participant ->
                drawParticipantItem(
                    participant,
                    index,
                    basket.participants.size,
                    onItemRemoved,
                )
            }

            item {
                drawTotalItem(
                    basket.totalUiModel,
                    onAdjustmentInfoClicked,
                    onDeliveryFeeInfoClicked
                )
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(12.dp, RectangleShape)
                .background(JetTheme.colors.background)
                // The list is padded by the measured height of this bar
                .onGloballyPositioned {
                    // Converts the measured pixel height to dp with the current density. The
                    // callback sits before the inner padding in the chain, so the measured height
                    // includes that padding.
                    bottomPadding.value = with(density) { it.size.height.toDp() }
                }
                .padding(vertical = JetTheme.spacings.large.size, horizontal = JetTheme.spacings.extraLarge.size)
                .align(Alignment.BottomCenter)
        ) {
            // The button shows its loading state while loadState is Loading and is enabled in
            // every other state. A tap calls onGoToPaymentClicked.
            Button(
                text = stringResource(StringResources.go_to_payment),
                variant = ButtonVariant.Primary,
                size = ButtonSize.Large,
                state = if (loadState == LoadState.Loading) ButtonState.Loading() else ButtonState.Enabled,
                width = ButtonWidth.Fluid,
                onClick = onCheckout,
            )
        }

        // Declared last so the indicator draws above the list at the top centre.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Each effect below runs once on first composition and again, in a new coroutine, whenever its key
 * changes. A key change cancels the previous run.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongParameterList")
@Composable
private fun LaunchedEffects(
    basket: Basket?,
    loadState: LoadState,
    orderEvent: SingleLiveEvent<OrderEvent>?,
    groupOrderEvent: SingleLiveEvent<GroupOrderEvent>?,
    sheetState: ModalBottomSheetState,
    bottomSheetUiState: BottomSheetUiState,
    snackbarMessage: String?,
    snackbarHostState: SnackbarHostState,
    onBasketChanged: (Basket) -> Unit,
    onLoadStateChanged: (LoadState) -> Unit,
    onBottomSheetHidden: () -> Unit,
    onBottomSheetChanged: (BottomSheetType) -> Unit,
    onGroupOrderAction: (GroupOrderAction) -> Unit,
) {
    // A null basket is skipped. Each new basket value is forwarded as a BasketUpdatedEvent.
    LaunchedEffect(basket) {
        basket?.let {
            onBasketChanged(it)
        }
    }

    // Also runs on first composition, so the initial load state is reported as well.
    LaunchedEffect(loadState) {
        onLoadStateChanged(loadState)
    }

    // The sheet starts hidden, so this also calls onBottomSheetHidden once on first composition.
    LaunchedEffect(sheetState.isVisible) {
        if (!sheetState.isVisible) {
            onBottomSheetHidden()
        }
    }

    // A pending sheet is only shown once the current one has been hidden
    LaunchedEffect(bottomSheetUiState) {
        // show() suspends until the sheet is shown. A new bottomSheetUiState cancels it and starts
        // over.
        if (bottomSheetUiState.current != BottomSheetType.None) {
            sheetState.show()
        } else {
            // hide() suspends. If it is cancelled by a newer state, the next line never runs and
            // the pending sheet is not requested from this run.
            sheetState.hide()
            if (bottomSheetUiState.next != BottomSheetType.None) {
                onBottomSheetChanged(bottomSheetUiState.next)
            }
        }
    }

    // Keyed on the text, so an identical message in a row does not trigger again. showSnackbar
    // suspends until the snackbar is dismissed.
    LaunchedEffect(snackbarMessage) {
        snackbarMessage?.let {
            snackbarHostState.showSnackbar(it)
        }
    }

    // Keyed on the peeked event, so a new event restarts the effect before getContentIfNotHandled
    // is called. Only Rejected opens the order-error sheet; other order events do nothing here.
    LaunchedEffect(orderEvent?.peekContent()) {
        orderEvent?.getContentIfNotHandled()?.let { event ->
            if (event is OrderEvent.Rejected) {
                onBottomSheetChanged(BottomSheetType.OrderError)
            }
        }
    }

    // An update passes the event's data on to the view model, while a close carries nothing. Any
    // other group-order event matches neither branch and is ignored.
    LaunchedEffect(groupOrderEvent?.peekContent()) {
        groupOrderEvent?.getContentIfNotHandled()?.let { event ->
            when (event) {
                is GroupOrderUpdatedEvent -> onGroupOrderAction(GroupOrderAction.Update(event.data))
                is GroupOrderClosedEvent -> onGroupOrderAction(GroupOrderAction.Close)
            }
        }
    }
}
