package router

import androidx.navigation.NavHostController

/**
 * The orders graph's routes, and the moves between them. Details and confirmation carry the
 * order's id as their orderId argument.
 */
class OrdersRouter(private val navController: NavHostController) {

    enum class Destination(val screenRoute: String) {
        HISTORY("history"),
        DETAILS("details/{orderId}"),
        CONFIRMATION("confirmation/{orderId}"),
    }

    /**
     * History stays below details on the back stack, so back returns to the list.
     */
    fun openOrderDetails(orderId: String) {
        navController.navigate(Destination.DETAILS.screenRoute.replace("{orderId}", orderId))
    }
}
