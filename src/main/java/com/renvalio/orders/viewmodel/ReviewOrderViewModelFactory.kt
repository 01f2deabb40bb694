/*
 * Supplies ViewModelProvider with a ReviewOrderViewModel built on the injected OrdersRepository.
 */
package com.renvalio.orders.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvalio.orders.ui.reviews.ReviewOrderViewModel
import com.renvalio.ordersapi.repository.OrdersRepository
import javax.inject.Inject

/**
 * Each create() call builds a new ReviewOrderViewModel around the repository held here.
 */
class ReviewOrderViewModelFactory @Inject constructor(
    private val ordersRepository: OrdersRepository
) : ViewModelProvider.Factory {

    /**
     * Always builds ReviewOrderViewModel, whatever modelClass names.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ReviewOrderViewModel(ordersRepository) as T
    }
}
