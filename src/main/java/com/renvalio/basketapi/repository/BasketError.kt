/*
 * Closed set of failures that the basket repository returns as an Either left. Only HttpError
 * carries data, a status code.
 */
package com.renvalio.basketapi.repository

sealed class BasketError {
    data class HttpError(val code: Int) : BasketError()
    object UnknownError : BasketError()
    object ConnectionError : BasketError()
    object NotFoundError : BasketError()
    object MaxSizeReached : BasketError()
    object DoesNotDeliverToLocation : BasketError()
    object InvalidCreateBasketRequest : BasketError()
    object MenuRefreshRequired : BasketError()
    object BasketDoesNotExist : BasketError()
}
