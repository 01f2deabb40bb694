/*
 * Groups a coroutine scope with the menu, offer-notification and BasketStatus LiveData into one
 * immutable value. As a data class it also gains equals, hashCode, copy and componentN functions.
 */
package menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import app.menu.model.Menu
import app.offers.OfferNotifications

import kotlinx.coroutines.CoroutineScope

data class OfferNotificationsDataFromMenuViewModel(
    val coroutineScope: CoroutineScope,
    val domainMenuData: LiveData<Menu>,
    val offerNotificationsData: MediatorLiveData<OfferNotifications>,
    val analyticsViewExtrasStateData: MutableLiveData<BasketStatus>,
)
