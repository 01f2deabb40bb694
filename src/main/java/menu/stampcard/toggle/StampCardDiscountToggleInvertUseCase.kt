/*
 * Flips the stamp card discount toggle for the basket shown in displayBasketData by asking the
 * repository to store newState, with SyncStarted sent to syncData before the request and
 * SyncCompleted after it. On success the returned basket replaces basketData. On failure the error
 * is logged, and the displayed toggle is set back to the opposite of newState with hasError
 * marked.
 */
package menu.stampcard.toggle

import androidx.lifecycle.MutableLiveData
import app.basket.display.DisplayBasket
import app.event.SyncEvent
import app.menu.model.VisibilityState
import result.ResultWrapper
import basket.Basket
import repository.StampCardDiscountToggleRepository
import logging.Logger

class StampCardDiscountToggleInvertUseCase(
    private val stampCardDiscountToggleRepository: StampCardDiscountToggleRepository,
    private val logger: Logger,
) {

    suspend fun invoke(params: Params) {
        // When no basket is displayed the method returns before any sync event is sent, so
        // observers never see a SyncStarted without its SyncCompleted.
        val basketId = params.displayBasketData.value?.basketId ?: return
        params.syncData.value = SyncEvent.SyncStarted()

        when (val result = stampCardDiscountToggleRepository.updateToggle(basketId, params.newState)) {
            is ResultWrapper.Success -> {
                params.basketData.value = result.value
            }
            is ResultWrapper.Error -> {
                logger.error(
                    "StampCardToggle",
                    "Couldn't change state of stampcard discount toggle | newState=${params.newState} | basketId=$basketId | error=${result.exception}",
                )
                // Revert the toggle to its previous state and flag the failure
                updateDisplayBasket(params.displayBasketData) { visible ->
                    visible.copy(isChecked = !params.newState, hasError = true)
                }
            }
        }

        // This runs after both branches, so the sync indicator ends whether the update worked or
        // failed.
        params.syncData.value = SyncEvent.SyncCompleted
    }

    private fun updateDisplayBasket(
        displayBasketData: MutableLiveData<DisplayBasket>,
        mutate: (VisibilityState.Visible) -> VisibilityState.Visible,
    ) {
        val displayBasket = displayBasketData.value ?: return
        // Only a Visible toggle is rewritten; a Hidden state or a missing one leaves the display
        // basket untouched.
        val visible = displayBasket.summary.stampCardDiscountVisibility as? VisibilityState.Visible ?: return
        displayBasketData.value = displayBasket.copy(
            summary = displayBasket.summary.copy(stampCardDiscountVisibility = mutate(visible)),
        )
    }

    data class Params(
        val newState: Boolean,
        val basketData: MutableLiveData<Basket>,
        val syncData: MutableLiveData<SyncEvent>,
        val displayBasketData: MutableLiveData<DisplayBasket>,
    )
}
