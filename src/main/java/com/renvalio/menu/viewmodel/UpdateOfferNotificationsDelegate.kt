/*
 * Fills a view model's offer-notifications LiveData from its menu LiveData, or with an empty value
 * when the feature is off. When the feature is on, each menu emission launches a use-case call in
 * the view model's coroutine scope. A success publishes the result, while an error is logged and
 * replaced by OfferNotifications.EMPTY.
 */
package com.renvalio.menu.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.renvalio.logging.Logger
import com.renvalio.menu.domain.OfferNotificationsUseCase
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.network.model.OfferNotifications
import com.renvalio.utilities.result.Result
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class UpdateOfferNotificationsDelegate @Inject constructor(
    private val offerNotificationsUseCase: OfferNotificationsUseCase,
) {
    operator fun invoke(viewModelData: OfferNotificationsDataFromMenuViewModel) {
        // The flag is read once per invoke, so a later change only takes effect on the next call.
        val isFeatureOn = offerNotificationsUseCase.isFeatureOn()
        when {
            isFeatureOn ->
                viewModelData.offerNotificationsData.addSource(viewModelData.domainMenuData) { menu ->
                    loadOffersNotifications(viewModelData, menu)
                }
            // When the feature is off, an existing value is left as it is; only a LiveData with no
            // value yet is set to EMPTY.
            !isFeatureOn && viewModelData.offerNotificationsData.value == null ->
                viewModelData.offerNotificationsData.value = OfferNotifications.EMPTY
        }
    }

    private fun loadOffersNotifications(
        model: OfferNotificationsDataFromMenuViewModel,
        menu: DomainMenu,
    ) {
        model.coroutineScope.launch {
            when (val result = offerNotificationsUseCase.offerNotifications(menu)) {
                is Result.Error -> showLoadError(model.offerNotificationsData, result.value)
                is Result.Success -> postOfferNotifications(model.offerNotificationsData, result.value)
            }
        }
    }

    private fun showLoadError(
        data: MediatorLiveData<OfferNotifications>,
        e: Throwable,
    ) {
        Logger.d("Consumer Offers Notifications Api call failed with ${e.message}; displaying nothing")
        // Publishing EMPTY on failure means observers still receive a value after a failed load.
        data.value = OfferNotifications.EMPTY
    }

    private fun postOfferNotifications(
        data: MediatorLiveData<OfferNotifications>,
        notifications: OfferNotifications,
    ) {
        data.value = notifications
    }
}
