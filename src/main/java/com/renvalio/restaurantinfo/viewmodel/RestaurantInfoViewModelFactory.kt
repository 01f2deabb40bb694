/*
 * Lets ViewModelProvider create RestaurantInfoViewModel, whose constructor needs arguments, from
 * dependencies that the DI framework injects into this factory.
 */
package com.renvalio.restaurantinfo.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renvalio.restaurantinfo.domain.GetRestaurantFsaResultUseCase
import com.renvalio.restaurantinfo.domain.GetRestaurantInfoUseCase
import com.renvalio.restaurantinfo.model.mapper.DisplayRestaurantMapper

import javax.inject.Inject

class RestaurantInfoViewModelFactory @Inject constructor(
    private val infoUseCase: GetRestaurantInfoUseCase,
    private val fsaResultUseCase: GetRestaurantFsaResultUseCase,
    private val mapper: DisplayRestaurantMapper
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so a request for any other ViewModel type gets this instance and
     * fails with a ClassCastException where it is used.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        RestaurantInfoViewModel(infoUseCase, fsaResultUseCase, mapper) as T
}
