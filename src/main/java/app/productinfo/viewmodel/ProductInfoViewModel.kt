/*
 * Loads one product's info for a restaurant and exposes it as a StateFlow that starts as Loading.
 * It also relays UI events as one-shot actions through LiveData. Both ids come from the saved
 * state at construction.
 */
package app.productinfo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import mapper.DisplayProductInfoMapper
import repository.ProductInfoRepository
import result.ResultWrapper
import state.ProductInfoState
import uievents.ItemSelected
import uievents.LoadRequested
import uievents.ProductInfoAction
import uievents.ProductInfoEvent
import uievents.ShowItem
import uievents.ShowLoading

class ProductInfoViewModel(
    savedStateHandle: SavedStateHandle,
    private val productInfoRepository: ProductInfoRepository,
    private val displayProductInfoMapper: DisplayProductInfoMapper
) : ViewModel() {

    /**
     * If either lookup gives null, checkNotNull throws IllegalStateException, so the view model
     * cannot be built without both ids.
     */
    private val id: String =
        checkNotNull(savedStateHandle.e("EXTRA_ID"))
    private val restaurantId: String =
        checkNotNull(savedStateHandle.e("EXTRA_RESTAURANT_ID"))

    val events = MutableLiveData<SingleLiveEvent<ProductInfoAction>>()

    /**
     * WhileSubscribed(5000) keeps the upstream alive for 5 s after the last collector leaves, so
     * short gaps reuse the current state. After a longer gap, a new collector restarts the flow
     * and the fetch runs again.
     */
    val state: StateFlow<ProductInfoState> =
        displayProductInfo().stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = ProductInfoState.Loading,
        )

    /**
     * It emits exactly one state per collection: the mapped data on success, or Error on failure.
     */
    private fun displayProductInfo(): Flow<ProductInfoState> = flow {
        emit(
            when (val response = productInfoRepository.getProductInfo(restaurantId, id)) {
                is ResultWrapper.Success ->
                    displayProductInfoMapper.map(response.data)

                is ResultWrapper.Failure ->
                    ProductInfoState.Error
            }
        )
    }

    /**
     * A load request becomes ShowLoading, and a selection becomes ShowItem carrying the selected
     * item.
     */
    fun onEvent(event: ProductInfoEvent) {
        when (event) {
            is LoadRequested -> emitLoading()
            is ItemSelected -> emitItemEvent(event)
        }
    }

    private fun emitLoading() {
        events.p(SingleLiveEvent(ShowLoading))
    }

    private fun emitItemEvent(productInfoEvent: ItemSelected) {
        events.p(SingleLiveEvent(ShowItem(productInfoEvent.item)))
    }
}
