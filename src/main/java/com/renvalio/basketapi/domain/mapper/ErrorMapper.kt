/*
 * Turns an ErrorInfo into a BasketError in stages. map checks for an HTTP code, mapHttpStatus
 * sorts by status, mapSpecificError by the body's error type, and mapInnerError by the first inner
 * error. An unmatched case at any stage falls back to HttpError carrying the status code.
 */
package com.renvalio.basketapi.domain.mapper

import com.renvalio.basketapi.domain.model.ErrorInfo
import com.renvalio.basketapi.network.model.error.Error
import com.renvalio.basketapi.network.model.error.ErrorType
import com.renvalio.basketapi.repository.BasketError
import com.renvalio.utilities.ConnectivityChecker
import java.net.HttpURLConnection
import javax.inject.Inject

class ErrorMapper @Inject constructor(private val connectivityChecker: ConnectivityChecker) {

    /**
     * Only reached for 400 and 500. A null body gives a null type, so the result is
     * HttpError(code).
     */
    private fun mapSpecificError(code: Int, error: Error?): BasketError =
        when (error?.errorType) {
            ErrorType.UPDATE_FAILED,
            ErrorType.PARTIAL_PRODUCTS_UPDATE_FAILED -> mapInnerError(code, error)
            ErrorType.DOES_NOT_DELIVER_TO_LOCATION -> BasketError.DoesNotDeliverToLocation
            ErrorType.INVALID_CREATE_BASKET_REQUEST -> BasketError.InvalidCreateBasketRequest
            else -> BasketError.HttpError(code)
        }

    private fun mapHttpStatus(code: Int, error: Error?): BasketError =
        when (code) {
            // A 404 ignores the error body entirely.
            HttpURLConnection.HTTP_NOT_FOUND -> BasketError.NotFoundError
            HttpURLConnection.HTTP_BAD_REQUEST,
            HttpURLConnection.HTTP_INTERNAL_ERROR -> mapSpecificError(code, error)
            else -> BasketError.HttpError(code)
        }

    /**
     * Only the first inner error is consulted and later ones are ignored. A null or empty list
     * gives HttpError(code).
     */
    private fun mapInnerError(code: Int, error: Error?): BasketError =
        error?.innerErrors?.firstOrNull()?.let {
            when (it.errorType) {
                ErrorType.ORDER_ITEM_NOT_FOUND,
                ErrorType.ORDER_ITEM_NOT_UPDATED -> BasketError.MenuRefreshRequired
                ErrorType.MAX_SIZE_REACHED -> BasketError.MaxSizeReached
                else -> BasketError.HttpError(code)
            }
        }
            ?: BasketError.HttpError(code)

    fun map(errorInfo: ErrorInfo): BasketError =
        errorInfo.httpCode?.let { httpCode ->
            mapHttpStatus(httpCode, errorInfo.error)
        } ?: run {
            // With no HTTP code (a failure other than an HTTP response), network connectivity
            // decides between UnknownError and ConnectionError.
            if (connectivityChecker.isConnectedToNetwork()) BasketError.UnknownError else BasketError.ConnectionError
        }
}
