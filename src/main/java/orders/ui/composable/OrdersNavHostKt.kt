/*
 * Builds the navigation graph for the orders flow with three routes: history, details and
 * confirmation. Each route string comes from a Destination value, and the graph opens on whatever
 * start route the caller passes in. History forwards a selected order id to the router, which
 * shares the NavHostController. Details and confirmation both show OrderDetailsScreen with the
 * same factories and callbacks; only confirmation adds post-order content.
 */
package orders.ui.composable

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.orders.actions.OrderDetailsViewModel
import router.OrdersRouter
import router.OrdersRouter.Destination
import orderdetails.OrderDetailsScreen
import feedback.UsabillaEvent
import history.OrderHistoryScreen
import viewmodel.ViewModelFactory

/**
 * startDestinationOrderId is the fallback id for the details and confirmation routes, used
 * whenever an entry's arguments hold no orderId string.
 */
@Composable
public fun OrdersNavHost(
    navController: NavHostController,
    ordersRouter: OrdersRouter,
    getViewModelFactory: () -> ViewModelFactory,
    getOrderDetailsViewModelFactory: () -> OrderDetailsViewModel.AssistedFactory,
    sendUsabillaEvent: (UsabillaEvent) -> Unit,
    postOrderOfferContent: @Composable () -> Unit,
    isCompactWidth: Boolean,
    onBackPressed: () -> Unit,
    startDestinationOrderId: String,
    startDestination: String,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
) {
    // The Scaffold padding goes onto the host's modifier, so every destination sits inside the
    // same insets.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier.padding(paddingValues)
    ) {
        composable(
            route = Destination.HISTORY.screenRoute,
        ) {
            OrderHistoryScreen(
                getViewModelFactory,
                false,
                onOrderSelected = { orderId -> ordersRouter.openOrderDetails(orderId) },
            )
        }
        composable(
            route = Destination.DETAILS.screenRoute,
            arguments = listOf(
                navArgument("orderId") {
                    // The argument is declared as a non-null string, so the navigation library
                    // rejects a null orderId for this route.
                    type = NavType.StringType
                    nullable = false
                }
            ),
            enterTransition = {
                if (initialState.destination.route == Destination.HISTORY.screenRoute) {
                    // The slide-in runs only when arriving from history. Any other origin returns
                    // null, which falls back to the NavHost's default enter transition.
                    slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Left,
                        animationSpec = tween(300)
                    )
                } else {
                    null
                }
            },
            exitTransition = {
                if (targetState.destination.route == Destination.HISTORY.screenRoute) {
                    // The mirror of the enter rule: going back to history slides out to the right
                    // over the same 300 ms, and any other target uses the default exit.
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Right,
                        animationSpec = tween(300)
                    )
                } else {
                    null
                }
            }
        ) { backStackEntry ->
            val orderId = backStackEntry.arguments?.getString("orderId") ?: startDestinationOrderId

            // The orderId above falls back to startDestinationOrderId when the arguments bundle or
            // its key is missing.
            OrderDetailsScreen(
                orderId = orderId,
                isCompactWidth = isCompactWidth,
                sendUsabillaEvent = sendUsabillaEvent,
                onBackPressed = onBackPressed,
                getViewModelFactory = getViewModelFactory,
                getOrderDetailsViewModelFactory = getOrderDetailsViewModelFactory,
            )
        }

        // Confirmation sets no transitions of its own, so it always uses the host defaults,
        // whatever the origin or target.
        composable(
            route = Destination.CONFIRMATION.screenRoute,
            arguments = listOf(
                navArgument("orderId") {
                    type = NavType.StringType
                    nullable = false
                }
            ),
        ) { backStackEntry ->
            val orderId = backStackEntry.arguments?.getString("orderId") ?: startDestinationOrderId

            // The only difference from the details route is postOrderContent, which adds the
            // post-order offer to the screen.
            OrderDetailsScreen(
                orderId = orderId,
                isCompactWidth = isCompactWidth,
                sendUsabillaEvent = sendUsabillaEvent,
                postOrderContent = postOrderOfferContent,
                onBackPressed = onBackPressed,
                getViewModelFactory = getViewModelFactory,
                getOrderDetailsViewModelFactory = getOrderDetailsViewModelFactory,
            )
        }
    }
}
