/*
 * Builds the navigation graph for the group-order flow, mapping each GroupOrderScreen route to a
 * composable screen that startDestination can open first. The single groupOrderParams is cast to
 * whichever params type the create or join screen needs. Callbacks and factory lambdas are passed
 * straight through, so the host keeps no state beyond the NavHostController.
 */
package app.valvivan.basket

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.renvalio.menu.valvivan.CreateGroupOrderParams
import com.renvalio.menu.valvivan.CreateGroupOrderViewModel
import com.renvalio.menu.valvivan.JoinGroupOrderParams
import com.renvalio.menu.valvivan.JoinGroupOrderViewModel
import com.renvalio.menu.model.DisplayDeliveryFees
import app.basket.display.FeeType
import image.ImageProvider
import menu.valvivan.basket.GroupOrderParams
import menu.valvivan.welcome.JoinGroupOrderScreen
import menu.valvivan.welcome.valviVanCreateGroupScreen
import menu.viewmodel.MenuViewModel
import viewmodel.Factory

@Composable
internal fun ValviVanNavHost(
    groupOrderParams: GroupOrderParams,
    navController: NavHostController,
    imageProvider: ImageProvider,
    startDestination: String,
    getMenuViewModel: () -> MenuViewModel,
    creteGroupOrderViewModelFactory: () -> CreateGroupOrderViewModel.Factory,
    joinGroupOrderViewModelFactory: () -> JoinGroupOrderViewModel.Factory,
    getViewModelFactory: () -> Factory,
    onBackPressed: () -> Unit,
    onAdjustmentInfoIconClicked: (title: String, feeType: FeeType) -> Unit,
    onDeliveryFeeInfoIconClicked: (fees: DisplayDeliveryFees?) -> Unit

) {

    // Destinations are looked up by the route strings registered below, so startDestination must
    // match one of them for the graph to open.
    NavHost(navController = navController, startDestination = startDestination) {
        composable(GroupOrderScreen.CREATE_GROUP.screenRoute) {
            valviVanCreateGroupScreen(
                (groupOrderParams as CreateGroupOrderParams),
                creteGroupOrderViewModelFactory,
                onBackPressed,
                getMenuViewModel()
            )
        }

        composable(GroupOrderScreen.JOIN_GROUP.screenRoute) {
            JoinGroupOrderScreen(
                (groupOrderParams as JoinGroupOrderParams),
                joinGroupOrderViewModelFactory,
                onBackPressed,
                getMenuViewModel()
            )
        }

        composable(
            GroupOrderScreen.GROUP_BASKET.screenRoute,
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Start, tween(300)
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.End, tween(300)
                )
            }
        ) {
            // The basket route never reads groupOrderParams, so it works with either params type.
            valviVanBasketScreen(
                getMenuViewModel(),
                imageProvider,
                getViewModelFactory,
                onBackPressed,
                onAdjustmentInfoIconClicked,
                onDeliveryFeeInfoIconClicked
            )
        }
    }
}
