/*
 * Loads restaurant details and a hygiene result for one screen, driven by two input LiveData
 * values. showInfo sets the SEO name, and for menu queries also the restaurant id. A new SEO name
 * starts an async info fetch whose result is mapped for display, and the fetched restaurant id
 * sets the hygiene id if none is set yet, which starts the hygiene lookup. Info-fetch errors are
 * posted to errorMessage, and a retry event clears the error and sets the SEO name again so the
 * fetch reruns.
 */
package com.renvalio.restaurantinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.renvalio.restaurantinfo.domain.GetRestaurantFsaResultUseCase
import com.renvalio.restaurantinfo.domain.GetRestaurantInfoUseCase
import com.renvalio.restaurantinfo.model.DisplayRestaurant
import com.renvalio.restaurantinfo.model.InfoQuery
import com.renvalio.restaurantinfo.model.mapper.DisplayRestaurantMapper
import com.renvalio.restaurantinfo.network.model.HygieneResult
import com.renvalio.restaurantinfo.network.model.Restaurant
import com.renvalio.restaurantinfo.repository.InfoError
import com.renvalio.restaurantinfo.ui.event.UiEvent
import com.renvalio.utilities.BaseViewModel
import com.renvalio.utilities.livedata.runAsyncLiveData
import com.renvalio.utilities.livedata.runAsyncLiveDataErrorNull

class RestaurantInfoViewModel(
    private val infoUseCase: GetRestaurantInfoUseCase,
    private val fsaResultUseCase: GetRestaurantFsaResultUseCase,
    private val mapper: DisplayRestaurantMapper
) : BaseViewModel() {

    private val errorMessage = MutableLiveData<InfoError?>()

    val errorMessageData: LiveData<InfoError?>
        get() = errorMessage

    private val hygieneRestaurantId: MutableLiveData<String> = MutableLiveData()

    /**
     * switchMap drops the previous request's LiveData whenever a new hygiene id arrives, so only
     * the latest id's result is observed.
     */
    val hygieneResultData: LiveData<HygieneResult?> =
        hygieneRestaurantId.switchMap {
            runAsyncLiveDataErrorNull {
                fsaResultUseCase(it)
            }
        }

    private val restaurantSeoName: MutableLiveData<String> = MutableLiveData()

    /**
     * Fetch failures go to errorHandler, which posts them to errorMessage.
     */
    private val restaurantData: LiveData<Restaurant> =
        restaurantSeoName.switchMap {
            runAsyncLiveData(
                this::errorHandler
            ) {
                infoUseCase(it)
            }
        }

    /**
     * Mapping has a side effect: the first loaded restaurant sets the hygiene id, unless a Menu
     * query already supplied one.
     */
    val displayRestaurantData: LiveData<DisplayRestaurant> =
        restaurantData.map {
            postRestaurantIdIfAbsent(it.restaurantId)
            mapper.map(it)
        }

    /**
     * Setting value directly, unlike postSeoNameIfAbsent, replaces the existing name, so the fetch
     * runs again; it must run on the main thread.
     */
    private fun retry(seoName: String) {
        errorMessage.value = null
        restaurantSeoName.value = seoName
    }

    /**
     * postValue allows this to be called from a background thread.
     */
    internal fun errorHandler(error: InfoError) {
        errorMessage.postValue(error)
    }

    /**
     * Only the first id is kept, so later loads or retries never restart the hygiene lookup.
     */
    private fun postRestaurantIdIfAbsent(restaurantId: String) {
        if (hygieneRestaurantId.value == null) {
            hygieneRestaurantId.value = restaurantId
        }
    }

    /**
     * Once a name is set, repeated showInfo calls do not trigger another fetch.
     */
    private fun postSeoNameIfAbsent(seoName: String) {
        if (restaurantSeoName.value == null) {
            restaurantSeoName.value = seoName
        }
    }

    /**
     * Only retry events are acted on; any other event is ignored.
     */
    fun dispatchUiEvent(event: UiEvent) {
        if (event is UiEvent.RetryShowInfoEvent) {
            retry(event.restaurantSeoName)
        }
    }

    /**
     * Query kinds other than DeepLink and Menu do nothing.
     */
    fun showInfo(infoQuery: InfoQuery) {
        if (infoQuery is InfoQuery.DeepLink) {
            postSeoNameIfAbsent(infoQuery.restaurantSeoName)
        } else if (infoQuery is InfoQuery.Menu) {
            postSeoNameIfAbsent(infoQuery.restaurantSeoName)
            postRestaurantIdIfAbsent(infoQuery.restaurantId)
        }
    }
}
