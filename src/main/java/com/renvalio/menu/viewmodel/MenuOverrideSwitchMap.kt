/*
 * Maps a domain menu to a LiveData that fetches that restaurant's menu override, using the
 * location from the view model's current menu query, and emits it only when the fetch succeeds.
 * The API load timer is started before the request and stopped afterwards with the same start
 * time, whether or not the fetch succeeded.
 */
package com.renvalio.menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.network.model.MenuOverride

internal class MenuOverrideSwitchMap(
    private val menuViewModel: MenuViewModel
) : androidx.arch.core.util.Function<DomainMenu, LiveData<MenuOverride>> {

    override fun apply(input: DomainMenu): LiveData<MenuOverride> = liveData {
        val millis = System.currentTimeMillis()
        menuViewModel.timerWrapper.startApiLoadTimer(millis)
        // menuQuery must already hold a value when this runs, or the !! throws.
        val menuQuery = menuViewModel.menuQuery.value!!
        val locationInfo = menuQuery.locationInfo

        menuViewModel.menuRepository.getMenuOverrideData(
            input.restaurantId,
            locationInfo.areaId,
            locationInfo.geoLocation?.latitude,
            locationInfo.geoLocation?.longitude,
            input.openingTime
        ).fold(ifLeft = {
            // Errors are ignored; no override is emitted.
        }, ifRight = {
            emit(it)
        })

        menuViewModel.timerWrapper.stopApiLoadTimer(millis)
    }
}
