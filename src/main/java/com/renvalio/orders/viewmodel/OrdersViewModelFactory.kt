/*
 * Supplies ViewModelProvider with an OrdersViewModel built from the injected orders repository,
 * user preference repository and PubNub order update manager.
 */
package com.renvalio.orders.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvalio.orders.ui.OrdersViewModel
import com.renvalio.orders.ui.PubNubOrderUpdateManager
import com.renvalio.ordersapi.repository.OrdersRepository
import com.renvalio.user.preferences.api.repository.UserPreferenceRepository
import javax.inject.Inject

/**
 * Each create() call builds a new OrdersViewModel; the ViewModelStore decides how often create()
 * runs.
 */
class OrdersViewModelFactory @Inject constructor(
    private val ordersRepository: OrdersRepository,
    private val userPreferenceRepository: UserPreferenceRepository,
    private val pubNubOrderUpdateManager: PubNubOrderUpdateManager
) : ViewModelProvider.Factory {

    /**
     * Always builds OrdersViewModel, whatever modelClass names. The activity and its fragments
     * share the one the activity's ViewModelStore holds.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The three dependencies go in constructor order: orders, then preferences, then the
        // update manager.
        @Suppress("UNCHECKED_CAST")
        return OrdersViewModel(ordersRepository, userPreferenceRepository, pubNubOrderUpdateManager) as T
    }
}
