/*
 * Keeps the current basket snapshot and publishes it to the search results screen as a Result of
 * BasketFinderResult through one LiveData. Setters replace the state and then either rebuild the
 * published value or patch fields of it; one-shot flags for an opened bottom sheet or a cleared
 * basket travel as SingleLiveEvent. An error value is replaced by a rebuilt success on the next
 * setBasketIndicatorState call.
 */
package com.renvalio.serp.basketindicator.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvalio.basketapi.network.model.response.Deal
import com.renvalio.basketapi.network.model.response.Product
import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.viewmodel.BasketFinderResult
import com.renvalio.utilities.livedata.SingleLiveEvent
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.map
import com.renvalio.utilities.result.success
import javax.inject.Inject

class BasketIndicatorManager @Inject constructor(){

    data class BasketIndicatorState(
        val products: List<Product>,
        val deals: List<Deal>,
        val restaurant: Restaurant?,
        val subtotal: Double,
        val numberOfItems: Int
    )

    private var state = BasketIndicatorState(emptyList(), emptyList(), null, 0.0, 0)
    private val resultLiveData = MutableLiveData<Result<Unit, BasketFinderResult>>().apply {
        /**
         * Starts as a success with an empty logo URL and name, zero items and subtotal, and dish
         * suggestions off.
         */
        value = buildResult(false)
    }

    /**
     * Uses the first logo's standard resolution URL, or an empty string when there is no
     * restaurant or no logo.
     */
    private fun buildResult(dishSearchSuggestionsActivated: Boolean): Result<Unit, BasketFinderResult> {
        return success(
            BasketFinderResult(
                state.restaurant?.logo?.getOrNull(0)?.standardResolutionUrl.orEmpty(),
                state.restaurant?.name.orEmpty(),
                state.numberOfItems,
                state.subtotal,
                dishSearchSuggestionsActivated
            )
        )
    }

    /**
     * Only changes state; observers keep the old published value until another setter publishes.
     */
    fun clearBasketProductsAndDeals() {
        state = state.copy(
            products = emptyList(),
            deals = emptyList()
        )
    }

    fun clearBasketSubtotalAndNumberOfItems() {
        state = state.copy(
            subtotal = 0.0,
            numberOfItems = 0
        )
        // Patches the published value instead of rebuilding it, so the logo and name shown stay as
        // last published.
        resultLiveData.value = resultLiveData.value?.map {
            it.copy(
                numberOfItems = state.numberOfItems,
                basketSubtotal = state.subtotal,
                showBasketClearedInfo = SingleLiveEvent(true)
            )
        }
    }

    fun getBasketIndicatorResult() = resultLiveData as LiveData<Result<Unit, BasketFinderResult>>

    fun getState() = state

    fun setBasketBottomSheetAsOpen() {
        resultLiveData.value = resultLiveData.value?.map { it.copy(openBasketBottomSheet = SingleLiveEvent(true)) }
    }

    fun setBasketIndicatorErrorState() {
        // postValue allows calls off the main thread; the error arrives asynchronously.
        resultLiveData.postValue(error(Unit))
    }

    fun setBasketIndicatorState(newState: BasketIndicatorState) {
        state = newState

        // The dish suggestions flag is kept from the current success and reset to false after an
        // error; because the rebuild is posted, a value set directly before delivery is
        // overwritten by it.
        resultLiveData.value?.let { result ->
            val curDishSuggestionsStatus = when (result) {
                is Result.Error -> false
                is Result.Success -> result.value.dishSearchSuggestionsActivated
            }
            resultLiveData.postValue(buildResult(curDishSuggestionsStatus))
        }
    }

    fun setDishSearchSuggestionsActivationStatus(active: Boolean) {
        resultLiveData.value = resultLiveData.value?.map { it.copy(dishSearchSuggestionsActivated = active) }
    }
}
