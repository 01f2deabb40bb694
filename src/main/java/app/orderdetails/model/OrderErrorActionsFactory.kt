/*
 * Turns an order-details data-source error into an error state with exactly one button. A
 * not-logged-in error gets an OK button that navigates to login; every other error gets a retry
 * button running the caller's refresh action.
 */
package app.orderdetails.model

import app.errors.ErrorType
import app.order.DataSourceError
import app.orders.actions.OrderActions
import gc0.OrdersStringIds
import app.receipt.ui.ErrorState

class OrderErrorActionsFactory(private val navigator: OrderActions) {

    /**
     * Only this one constant counts; every other DataSourceError value falls through to retry.
     */
    private fun isNoAccountError(cause: ErrorType): Boolean =
        cause == DataSourceError.NOT_LOGGED_IN_ORDER_DETAILS

    private fun createLoginButton(): ErrorState.Error.Button {
        return ErrorState.Error.Button(
            resource = OrdersStringIds.orders_OK,
            action = navigator::navigateToLogin
        )
    }

    private fun createRetryButton(refreshOrderAction: () -> Unit): ErrorState.Error.Button {
        return ErrorState.Error.Button(
            resource = OrdersStringIds.orders_error_retry_button,
            action = { refreshOrderAction() }
        )
    }

    fun createErrorState(orderErrorCause: DataSourceError, refreshOrderAction: () -> Unit): ErrorState.Error {
        // The error is kept in the state unchanged in both branches; only the button differs.
        return if (isNoAccountError(orderErrorCause)) {
            ErrorState.Error(error = orderErrorCause, button = createLoginButton())
        } else {
            ErrorState.Error(error = orderErrorCause, button = createRetryButton(refreshOrderAction))
        }
    }
}
