/*
 * Turns reorder outcomes into ReorderUiAction values for the screen. A mapped
 * CommonReorderResponse becomes a Success carrying forward navigation, and a failure becomes an
 * Error carrying backward navigation. Errors from a valid request keep the order number and id, so
 * the user can be returned to that order, while input errors carry UnknownParams. Thrown errors
 * are sorted by type: restaurant status failures first, then HTTP status codes, and anything else
 * counts as a connection error.
 */
package com.renvalio.reorder.response

import com.renvalio.di.FeatureScope
import com.renvalio.reorder.api.model.CommonReorderResponse
import com.renvalio.reorder.api.model.RestaurantStatus
import com.renvalio.reorder.model.ReorderNavigation
import com.renvalio.reorder.model.ReorderParams
import com.renvalio.reorder.uiaction.ReorderUiAction
import com.renvalio.reorder.usecase.RestaurantStatusException
import javax.inject.Inject
import retrofit2.HttpException

@FeatureScope
class ReorderStatusMapper @Inject constructor() {

    /**
     * Only the listed status codes get their own Error subtype; any other code, such as 502, falls
     * through to UnexpectedHttpError.
     */
    private fun mapHttpError(
        code: Int,
        backward: ReorderNavigation.Backward
    ) = when (code) {
        HTTP_BAD_REQUEST -> ReorderUiAction.Error.BadRequest(backward)
        HTTP_UNAUTHORIZED -> ReorderUiAction.Error.Unauthorized(backward)
        HTTP_FORBIDDEN -> ReorderUiAction.Error.InvalidUserAgent(backward)
        HTTP_NOT_FOUND -> ReorderUiAction.Error.NotFound(backward)
        HTTP_CLIENT_TIMEOUT -> ReorderUiAction.Error.RequestTimeout(backward)
        HTTP_PRECONDITION_FAILED -> ReorderUiAction.Error.PreconditionFailed(backward)
        HTTP_UNSUPPORTED_TYPE -> ReorderUiAction.Error.UnsupportedMediaType(backward)
        HTTP_TOO_MANY_REQUESTS -> ReorderUiAction.Error.TooManyRequests(backward)
        HTTP_INTERNAL_ERROR -> ReorderUiAction.Error.InternalServerError(backward)
        else -> ReorderUiAction.Error.UnexpectedHttpError(backward)
    }

    private fun mapRestaurantStatusError(
        status: RestaurantStatus,
        backward: ReorderNavigation.Backward
    ) = when {
        // Closed is checked first, so a restaurant that is both closed and temporarily offline
        // maps to RestaurantOffline; an open restaurant that is not temporarily offline gives
        // Generic.
        !status.openNow -> ReorderUiAction.Error.RestaurantOffline(backward)
        status.temporarilyOffline -> ReorderUiAction.Error.RestaurantTemporarilyOffline(backward)
        else -> ReorderUiAction.Error.Generic(backward)
    }

    fun mapError(error: Throwable, params: ReorderParams.Valid): ReorderUiAction.Error {
        // Every error from a valid request carries the order number and id, so the binder can
        // reopen that order's details.
        val navigation = ReorderNavigation.Backward.KnownParams(params.orderNumber, params.orderId)
        return when (error) {
            is RestaurantStatusException -> mapRestaurantStatusError(error.restaurantStatus, navigation)
            is HttpException -> mapHttpError(error.code(), navigation)
            else -> ReorderUiAction.Error.Connection(navigation)
        }
    }

    fun mapInputError(): ReorderUiAction.Error {
        val backward = ReorderNavigation.Backward.UnknownParams
        return ReorderUiAction.Error.Input(backward)
    }

    fun mapSuccess(
        reorderResponse: CommonReorderResponse,
        params: ReorderParams.Valid
    ): ReorderUiAction.Success {
        val forward = ReorderNavigation.Forward(
            params.restaurantSeoName,
            reorderResponse.areaId,
            reorderResponse.basketId,
            params.locationParams
        )
        // An empty unavailable-product list gives WithAvailableProducts; even one entry gives
        // WithUnavailableProducts.
        return if (reorderResponse.unavailableProductIds.isEmpty()) {
            ReorderUiAction.Success.WithAvailableProducts(forward)
        } else {
            ReorderUiAction.Success.WithUnavailableProducts(forward)
        }
    }

    companion object {
        private const val HTTP_BAD_REQUEST = 400
        private const val HTTP_UNAUTHORIZED = 401
        private const val HTTP_FORBIDDEN = 403
        private const val HTTP_NOT_FOUND = 404
        private const val HTTP_CLIENT_TIMEOUT = 408
        private const val HTTP_PRECONDITION_FAILED = 412
        private const val HTTP_UNSUPPORTED_TYPE = 415
        private const val HTTP_TOO_MANY_REQUESTS = 429
        private const val HTTP_INTERNAL_ERROR = 500
    }
}
