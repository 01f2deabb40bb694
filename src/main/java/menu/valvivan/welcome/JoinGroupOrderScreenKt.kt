/*
 * Composable screen for joining a group order. It builds a ValviVanViewModel keyed by the group
 * order id and observes the menu's display state plus the view model's content, basket, banner and
 * flag state. When the displayed restaurant id changes, it loads the order. Once a basket state is
 * non-null, it forwards that basket to the menu view model as BasketLoaded and navigates back. The
 * banner writes the flag, and the same flag drives the add-items button's loading state.
 */
package menu.valvivan.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvalio.menu.valvivan.ValviVanViewModel
import com.renvalio.menu.valvivan.JoinGroupOrderParams
import components.Button
import components.ButtonSize
import app.pie.components.ButtonState
import app.pie.components.ButtonVariant
import app.resources.DrawableIds
import event.BasketLoaded
import menu.viewmodel.MenuViewModel
import strings.StringResources
import app.theme.JetTheme
import welcomedata.GroupBasketHint
import welcomedata.GroupOrderingWelcomeState

/**
 * The default view model is keyed by the group order id, so a different id gets its own instance
 * instead of reusing one built for an earlier order.
 */
@Composable
fun JoinGroupOrderScreen(
    joinGroupOrderParams: JoinGroupOrderParams,
    getViewModelFactory: () -> ValviVanViewModel.Factory,
    navigateBack: () -> Unit,
    menuViewModel: MenuViewModel,
    modifier: Modifier = Modifier,
    viewModel: ValviVanViewModel = viewModel(
        key = joinGroupOrderParams.groupOrderId,
        factory = ValviVanViewModel.create(getViewModelFactory(), joinGroupOrderParams)
    )
) {
    val displayMenuState by menuViewModel.displayMenu.observeAsState()
    val content by viewModel.contentState()
    val basketState by viewModel.basketState()
    val isBannerShown by viewModel.bannerState()
    val isFlagSet by viewModel.flagState()

    // The effect is keyed on the restaurant id rather than the whole display state, so it restarts
    // only when that id changes. While the state is null, nothing is loaded.
    LaunchedEffect(displayMenuState?.restaurantId) {
        displayMenuState?.let {
            viewModel.loadOrder(it)
        }
    }

    // Once the group basket is available, hand it to the menu and leave this screen
    LaunchedEffect(basketState) {
        // A null basket is ignored, and the effect runs again each time basketState changes.
        basketState?.let {
            menuViewModel.handleEvent(BasketLoaded(it))
            navigateBack()
        }
    }

    Scaffold(
        modifier = modifier,
        contentColor = JetTheme.colors.content
    ) { contentPadding ->

        if (isBannerShown) {
            // The banner is composed only while isBannerShown is true. Its callback writes the
            // flag, which comes back as isFlagSet and switches the button into its loading state.
            ValviVanBanner(
                onFlagChanged = { isEnabled ->
                    viewModel.setFlag(isEnabled)
                }
            )
        }

        // The scaffold's content padding is passed in as the modifier, so the scrolling column
        // stays inside the scaffold's insets.
        renderContent(
            state = content,
            isLoading = isFlagSet,
            modifier = Modifier.padding(contentPadding),
            onNavigateBack = navigateBack
        )
    }
}

@Composable
private fun renderContent(
    state: GroupOrderingWelcomeState,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(JetTheme.colors.background)
            .verticalScroll(rememberScrollState())
    ) {
        ValviVanWelcomeHeader(onNavigateBack)
        ValviVanWelcomeContentHolder(state.header()) {
            renderHint(state.hint(), content = state.content())
            Spacer(Modifier.height(JetTheme.dimensions.spacing.medium))
            Button(
                text = stringResource(StringResources.group_ordering_join_group_action_add_items),
                variant = ButtonVariant.Primary,
                state = if (isLoading) {
                    ButtonState.Loading()
                } else {
                    ButtonState.Enabled
                },
                size = ButtonSize.Fluid,
                onClick = state.addItemsAction()
            )
        }
    }
}

@Composable
private fun renderHint(hint: String, content: GroupBasketHint) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(JetTheme.dimensions.spacing.medium)
    ) {
        orderingHintContent(content)
        // The two items always appear in this order: the order hint first, then the pay hint.
        BasketItem(
            DrawableIds.img_pie_menu_created_small,
            stringResource(StringResources.group_ordering_join_group_hint_order)
        )
        BasketItem(
            DrawableIds.img_pie_commission_small,
            stringResource(
                StringResources.group_ordering_join_group_hint_pay,
                hint
            )
        )
    }
}
