/*
 * Builds the screen for starting a group order. The public screen function gets a
 * CreateGroupViewModel keyed by the order parameters and reads its group order, dialog visibility
 * and loading states. It passes them down through a scrolling column to a body with three hint
 * rows and two action buttons. The invite button shows a loading state while the view model
 * reports loading, and the add-items button appears only after a group has been created. Adding
 * items sends an AddGroupItemsEvent with the group details to the menu view model, then runs the
 * back callback, so the screen closes after handing the group over.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvalio.menu.valvivan.CreateGroupOrderParams
import com.renvalio.menu.valvivan.CreateGroupViewModel
import events.AddGroupItemsEvent
import app.resources.DrawableIds
import menu.viewmodel.MenuViewModel
import pie.ButtonIcon
import pie.ButtonSize
import app.pie.components.ButtonState
import app.pie.components.ButtonVariant
import pie.PieButton
import strings.StringResources
import theme.AppTheme
import cyneza.ui.CreateGroupUiState

/**
 * Fills the welcome holder with the hints and buttons. The invite button runs the state's
 * shareInvite action with the Context, the same action the screen runs by itself once a group
 * exists.
 */
@Composable
private fun createGroupBody(
    state: CreateGroupUiState,
    isLoading: Boolean,
    onAddItemsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Context is read here during composition because the click lambda runs outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current

    ValviVanWelcomeContentHolder(
        header = state.welcomeHeader(),
        modifier = modifier,
        content = {
            createGroupBodyHint()

            Spacer(modifier = Modifier.height(AppTheme.getSpacings().medium().size()))

            PieButton(
                text = stringResource(id = StringResources.group_ordering_create_group_invite_button),
                variant = ButtonVariant.Primary,
                modifier = Modifier.testTag("tag_create_group_invite_button"),
                leadingIcon = ButtonIcon.fromResource(DrawableIds.ic_pie_communication_share),
                state =
                    when (isLoading) {
                        // While isLoading is true the invite button shows a loading state;
                        // otherwise it is enabled.
                        true -> ButtonState.Loading()
                        false -> ButtonState.Enabled
                    },
                spacing = ButtonSize.Fluid,
                onClick = { state.shareInvite().invoke(context) },
            )

            Spacer(modifier = Modifier.height(AppTheme.getSpacings().medium().size()))

            if (state.createdGroup() != null) {
                // Shown only when createdGroup is non-null, so items cannot be added before a
                // group exists.
                PieButton(
                    text =
                        stringResource(id = StringResources.group_ordering_create_group_add_items_button),
                    variant = ButtonVariant.Secondary,
                    modifier = Modifier.testTag("tag_create_group_add_items_button"),
                    spacing = ButtonSize.Fluid,
                    onClick = onAddItemsClick,
                )
            }
        },
    )
}

@Composable
private fun createGroupBodyHint() {
    // Stacks the three hint rows (invite, wait, pay) centred, with medium spacing between them.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.getSpacings().medium().size()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BasketItem(
            imageId = DrawableIds.img_pie_announcement_1_small,
            title = stringResource(id = StringResources.group_ordering_create_group_hint_invite),
        )
        BasketItem(
            imageId = DrawableIds.img_pie_menu_created_small,
            title = stringResource(id = StringResources.group_ordering_create_group_hint_wait),
        )
        BasketItem(
            imageId = DrawableIds.img_pie_commission_small,
            title = stringResource(id = StringResources.group_ordering_create_group_hint_pay),
        )
    }
}

/**
 * Places the top bar above the body in one full-size column that scrolls vertically with the
 * default background; onBackClick defaults to doing nothing.
 */
@Composable
private fun valviVanCreateGroupContent(
    state: CreateGroupUiState,
    isLoading: Boolean,
    onAddItemsClick: () -> Unit,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
) {
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(AppTheme.getColors().backgroundDefault())
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CreateGroupTopBar(onBackClick = onBackClick)

        createGroupBody(
            state = state,
            isLoading = isLoading,
            onAddItemsClick = onAddItemsClick,
        )
    }
}

/**
 * The default view model uses viewModelKey from the params as its key. Different params therefore
 * get separate view model instances, while the same params reuse one across recompositions.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun valviVanCreateGroupScreen(
    createGroupOrderParams: CreateGroupOrderParams,
    getViewModelFactory: () -> CreateGroupViewModel.Factory,
    onBackButtonClicked: () -> Unit,
    menuViewModel: MenuViewModel,
    modifier: Modifier = Modifier,
    createGroupViewModel: CreateGroupViewModel =
        viewModel(
            key = createGroupOrderParams.viewModelKey(),
            factory = CreateGroupViewModel.provideFactory(getViewModelFactory(), createGroupOrderParams),
        ),
) {
    // These delegated reads subscribe the composition to the view model's states, so a change to
    // the group order, dialog flag or loading flag recomposes the screen.
    val groupOrder by createGroupViewModel.groupOrderState()
    val dialogShown by createGroupViewModel.dialogVisibleState()
    val menuLoading by createGroupViewModel.loadingState()
    val context = LocalContext.current

    // Opens the invite sharing once the group order has been created.
    LaunchedEffect(groupOrder.createdGroup()) {
        // The effect restarts whenever createdGroup changes, including to null, so this check
        // keeps sharing from starting before a group exists.
        if (groupOrder.createdGroup() != null) {
            groupOrder.shareInvite().invoke(context)
        }
    }

    Scaffold(
        modifier = modifier.testTag("tag_create_group_root"),
        contentColor = AppTheme.getColors().contentDefault(),
        content = { contentPadding ->
            if (dialogShown) {
                // The dialog stays on screen as long as dialogShown is true; whatever result the
                // dismiss callback gets is passed to the view model.
                CreateGroupDialog(onDismissRequest = { createGroupViewModel.onDialogResult(it) })
            }

            valviVanCreateGroupContent(
                state = groupOrder,
                isLoading = menuLoading,
                onAddItemsClick = {
                    menuViewModel.handleEvent(AddGroupItemsEvent(groupOrder.groupDetails()))
                    onBackButtonClicked()
                },
                modifier = Modifier.padding(contentPadding),
                onBackClick = onBackButtonClicked,
            )
        },
    )
}
