/*
 * Supplies view models to ViewModelProvider. create builds a ConsumeHelpApiFlowViewModel from the
 * stored ConsumerHelpApiService and Kirk for any requested modelClass, then casts it to T without
 * a check.
 */
package com.renvalio.helpcentre.ui.helpcentre.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvalio.helpcentre.network.ConsumerHelpApiService
import com.renvalio.helpcentre.ui.order.chapi.viewmodel.ConsumeHelpApiFlowViewModel
import com.renvalio.kirk.Kirk

class ViewModelFactory(private val chApiService: ConsumerHelpApiService, private val kirk: Kirk) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ConsumeHelpApiFlowViewModel(chApiService, this.kirk) as T
    }

}
