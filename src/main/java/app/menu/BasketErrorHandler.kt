/*
 * Turns a basket error into either a return navigation or an extra on-screen error. handle maps
 * the error through ErrorStateMapper. An EditBasketEmptyLocation result posts ReturnEvent. Any
 * other non-null result is appended to the errors already in errorMessageData. A null result
 * changes nothing.
 */
package app.menu

import androidx.lifecycle.MutableLiveData

import app.basket.display.DisplayStatus
import app.basket.display.EditBasketEmptyLocation
import app.collections.mutate
import app.event.NavigationEvent
import app.event.ReturnEvent
import app.livedata.SingleLiveEvent
import app.menu.model.ServiceType
import basket.repository.BasketError
import com.renvalio.menu.model.LocationInfo
import menu.display.ErrorStateMapper

internal class BasketErrorHandler(
    private val displayErrorMapper: ErrorStateMapper
) {
    data class Params(
        val basketError: BasketError,
        val editingBasket: Boolean,
        val locationInfo: LocationInfo?,
        val serviceTypesAvailable: List<ServiceType>,
        val errorMessageData: MutableLiveData<List<DisplayStatus>>,
        val navigationEvent: MutableLiveData<SingleLiveEvent<NavigationEvent>>
    )

    fun handle(params: Params) {
        val displayError: DisplayStatus? = displayErrorMapper.mapBasketError(
            error = params.basketError,
            editingBasket = params.editingBasket,
            locationInfo = params.locationInfo,
            serviceTypesAvailable = params.serviceTypesAvailable
        )

        val isSpecialError = isSpecialError(displayError)

        when {
            isSpecialError -> navigateOnSpecialError(params)
            // This condition is the negation of the one above, so exactly one branch runs.
            !isSpecialError -> showErrorMessage(
                displayError = displayError,
                params = params
            )
        }
    }

    private fun isSpecialError(displayError: DisplayStatus?): Boolean =
        displayError is EditBasketEmptyLocation

    private fun showErrorMessage(displayError: DisplayStatus?, params: Params) {
        // A null mapping returns here and leaves the current error list untouched.
        val error = displayError ?: return
        val currentErrors = params.errorMessageData.value
        // Starts from an empty list if the LiveData holds null. For example, [A] with new error B
        // becomes [A, B]. No check for an equal existing error is made here.
        val modifiedErrors = currentErrors.orEmpty().mutate { add(error) }
        // Assigning value notifies observers and must happen on the main thread.
        params.errorMessageData.value = modifiedErrors
    }

    private fun navigateOnSpecialError(params: Params) {
        params.navigationEvent.value = SingleLiveEvent(ReturnEvent)
    }
}
