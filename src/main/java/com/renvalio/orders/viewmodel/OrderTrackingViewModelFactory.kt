/*
 * Supplies ViewModelProvider with an OrderTrackingViewModel built on the injected
 * OrdersRepository.
 */
package com.renvalio.orders.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingViewModel
import com.renvalio.ordersapi.repository.OrdersRepository
import javax.inject.Inject

/**
 * Every model this factory creates shares the one repository instance held here.
 */
class OrderTrackingViewModelFactory @Inject constructor(
    private val ordersRepository: OrdersRepository
) : ViewModelProvider.Factory {

    /**
     * Always builds OrderTrackingViewModel, whatever modelClass names.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return OrderTrackingViewModel(ordersRepository) as T
    }
}
