/*
 * Sets up the orders flow. It picks a start route from an optional deep-link destination, derives
 * a compact-width flag from the window size class, and hosts OrdersNavHost inside a Scaffold. The
 * router is remembered against the nav controller, so it survives recomposition and is rebuilt
 * only when the controller instance changes. The post-order offer is wrapped in a composable
 * lambda, and only the confirmation route renders it.
 */
package orders.ui.composable

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import androidx.compose.material.Scaffold
import androidx.window.core.layout.WindowSizeClass
import androidx.window.core.layout.WindowWidthSizeClass
import deeplink.OrderDestination
import router.OrdersRouter
import router.OrdersRouter.Destination
import postorder.PostOrderContent
import details.PostOrderOfferContent
import app.orders.actions.OrderDetailsViewModel
import feedback.UsabillaEvent
import viewmodel.ViewModelFactory

@Composable
public fun OrdersScreen(
    windowSizeClass: WindowSizeClass,
    orderDestination: OrderDestination?,
    postOrderContent: PostOrderContent,
    orderId: String,
    getActivity: () -> AppCompatActivity,
    getViewModelFactory: () -> ViewModelFactory,
    getOrderDetailsViewModelFactory: () -> OrderDetailsViewModel.AssistedFactory,
    sendUsabillaEvent: (UsabillaEvent) -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val navController = rememberNavController()
    // Only COMPACT gives true; the MEDIUM and EXPANDED width classes both give false.
    val isCompactWidth = windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.COMPACT
    val ordersRouter = remember(navController) { OrdersRouter(navController) }
    // A null or unmatched destination opens history. For example, DETAILS maps to the details
    // route, and orderId is passed separately as that route's fallback id.
    val startDestination = when (orderDestination) {
        OrderDestination.DETAILS -> Destination.DETAILS.screenRoute
        OrderDestination.CONFIRMATION -> Destination.CONFIRMATION.screenRoute
        else -> Destination.HISTORY.screenRoute
    }
    // The Scaffold's content padding is handed down to the nav host, which applies it to every
    // destination.
    Scaffold(
        modifier = modifier.fillMaxWidth(),
    ) { paddingValues ->
        OrdersNavHost(
            navController = navController,
            ordersRouter = ordersRouter,
            isCompactWidth = isCompactWidth,
            getViewModelFactory = getViewModelFactory,
            getOrderDetailsViewModelFactory = getOrderDetailsViewModelFactory,
            onBackPressed = onBackPressed,
            sendUsabillaEvent = sendUsabillaEvent,
            postOrderOfferContent = { PostOrderOfferContent(postOrderContent, getActivity) },
            startDestinationOrderId = orderId,
            startDestination = startDestination,
            paddingValues = paddingValues,
        )
    }
}
