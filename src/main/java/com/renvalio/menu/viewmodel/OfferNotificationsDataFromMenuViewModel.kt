/*
 * Bundles a coroutine scope, the domain menu LiveData and a mediator for offer notifications, so
 * they can be passed around together as one value.
 */
package com.renvalio.menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.network.model.OfferNotifications
import kotlinx.coroutines.CoroutineScope

data class OfferNotificationsDataFromMenuViewModel(
    val coroutineScope: CoroutineScope,
    val domainMenuData: LiveData<DomainMenu>,
    val offerNotificationsData: MediatorLiveData<OfferNotifications>
)
