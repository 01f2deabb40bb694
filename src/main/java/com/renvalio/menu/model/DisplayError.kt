package com.renvalio.menu.model

import app.menu.model.ServiceType

/**
 * The errors the menu screens show. A Retry error offers to load again; the others report a basket
 * change that did not go through.
 */
sealed class DisplayError {

    sealed class Retry : DisplayError() {
        data class Http(val code: Int) : Retry()
        object Connection : Retry()
        object Unknown : Retry()
        object RefreshRequired : Retry()
    }

    object EditBasket : DisplayError()
    object EditBasketNoInternet : DisplayError()
    object EditBasketMaxSizeReached : DisplayError()

    data class EditBasketDoesNotDeliverToLocation(
        val areaId: String,
        val serviceTypesAvailable: List<ServiceType>
    ) : DisplayError()
}
