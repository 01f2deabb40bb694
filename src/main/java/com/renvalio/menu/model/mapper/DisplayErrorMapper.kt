/*
 * Translates basket and menu repository errors into DisplayError values for the menu screen. The
 * basket overload picks an edit-basket message when editingBasket is true and a retry state
 * otherwise, returns null where nothing should be shown, and passes areaId and the available
 * service types into area-related errors. The menu overload always yields a retry state.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.basketapi.repository.BasketError
import app.menu.model.ServiceType
import com.renvalio.menu.model.DisplayError
import com.renvalio.menu.repository.MenuError
import javax.inject.Inject

internal class DisplayErrorMapper @Inject constructor() {

    fun map(
        basketError: BasketError,
        editingBasket: Boolean = true,
        areaId: String = "",
        serviceTypesAvailable: List<ServiceType> = emptyList(),
    ): DisplayError? {
        // The when is used as the return value with no else branch, so every BasketError subtype
        // must be listed here for this to compile.
        return when (basketError) {
            is BasketError.HttpError -> {
                if (editingBasket) {
                    DisplayError.EditBasket
                } else {
                    // The HTTP status code is carried through to the retry state.
                    DisplayError.Retry.Http(basketError.code)
                }
            }

            is BasketError.ConnectionError -> {
                if (editingBasket) {
                    DisplayError.EditBasketNoInternet
                } else {
                    DisplayError.Retry.Connection
                }
            }

            is BasketError.NotFoundError -> {
                if (editingBasket) {
                    DisplayError.EditBasket
                } else {
                    // A missing basket while not editing shows nothing, matching
                    // BasketDoesNotExist, which shows nothing in either mode.
                    null
                }
            }

            is BasketError.UnknownError -> {
                if (editingBasket) {
                    DisplayError.EditBasket
                } else {
                    DisplayError.Retry.Unknown
                }
            }

            is BasketError.MaxSizeReached -> DisplayError.EditBasketMaxSizeReached

            is BasketError.BasketDoesNotExist -> null

            is BasketError.DoesNotDeliverToLocation ->
                DisplayError.EditBasketDoesNotDeliverToLocation(
                    areaId,
                    serviceTypesAvailable,
                )

            is BasketError.InvalidCreateBasketRequest ->
                mapAreaError(areaId, serviceTypesAvailable)

            is BasketError.MenuRefreshRequired -> DisplayError.Retry.RefreshRequired
        }
    }

    fun map(menuError: MenuError): DisplayError {
        return when (menuError) {
            is MenuError.HttpError -> DisplayError.Retry.Http(menuError.code)
            is MenuError.ConnectionError -> DisplayError.Retry.Connection
            is MenuError.UnknownError -> DisplayError.Retry.Unknown
        }
    }

    private fun mapAreaError(areaId: String, serviceTypesAvailable: List<ServiceType>): DisplayError {
        // A blank areaId, including the default empty one, gives the does-not-deliver error, while
        // any other areaId falls back to the generic EditBasket.
        return if (areaId.isBlank()) {
            DisplayError.EditBasketDoesNotDeliverToLocation(areaId, serviceTypesAvailable)
        } else {
            DisplayError.EditBasket
        }
    }
}
