/*
 * Applies each ReorderUiAction to the view. Loading shows the loading state, while Success and
 * Error both hide it, may show a toast, navigate, and then finish the screen. Errors always show a
 * message, and only errors with known order params also open order details.
 */
package com.renvalio.reorder.uiaction

import com.renvalio.di.FeatureScope
import com.renvalio.reorder.R
import com.renvalio.reorder.model.ReorderNavigation
import javax.inject.Inject

@FeatureScope
class ReorderBinder @Inject constructor(
    private val view: ReorderUiActionView
) {

    private fun handleError(e: ReorderUiAction.Error) {
        // The when covers every Error subtype with no else, so adding a subtype breaks compilation
        // here until it gets a message; only connection and the two offline cases have their own
        // text.
        val message = when (e) {
            is ReorderUiAction.Error.Connection -> R.string.connection_error
            is ReorderUiAction.Error.RestaurantTemporarilyOffline -> R.string.restaurant_temporarily_offline
            is ReorderUiAction.Error.RestaurantOffline -> R.string.restaurant_offline
            is ReorderUiAction.Error.Generic -> R.string.reorder_error
            is ReorderUiAction.Error.Input -> R.string.reorder_error
            is ReorderUiAction.Error.BadRequest -> R.string.reorder_error
            is ReorderUiAction.Error.Unauthorized -> R.string.reorder_error
            is ReorderUiAction.Error.InvalidUserAgent -> R.string.reorder_error
            is ReorderUiAction.Error.NotFound -> R.string.reorder_error
            is ReorderUiAction.Error.RequestTimeout -> R.string.reorder_error
            is ReorderUiAction.Error.PreconditionFailed -> R.string.reorder_error
            is ReorderUiAction.Error.UnsupportedMediaType -> R.string.reorder_error
            is ReorderUiAction.Error.TooManyRequests -> R.string.reorder_error
            is ReorderUiAction.Error.InternalServerError -> R.string.reorder_error
            is ReorderUiAction.Error.UnexpectedHttpError -> R.string.reorder_error
        }
        view.hideLoading()
        view.showToast(message)
        // Input errors carry UnknownParams, so they skip order details and just finish.
        if (e.navigation is ReorderNavigation.Backward.KnownParams) {
            view.goToOrderDetails(e.navigation)
        }
        view.finish()
    }

    private fun handleSuccess(success: ReorderUiAction.Success) {
        view.hideLoading()
        // Both success variants go to the basket; only the unavailable variant adds a warning
        // toast first.
        if (success is ReorderUiAction.Success.WithUnavailableProducts) {
            view.showToast(R.string.unavailable_products)
        }
        view.goToBasket(success.navigation)
        view.finish()
    }

    fun bind(reorderUiAction: ReorderUiAction) {
        when (reorderUiAction) {
            is ReorderUiAction.Loading -> view.showLoading()
            is ReorderUiAction.Success -> handleSuccess(reorderUiAction)
            is ReorderUiAction.Error -> handleError(reorderUiAction)
        }
    }
}
