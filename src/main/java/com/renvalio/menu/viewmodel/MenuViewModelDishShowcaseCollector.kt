/*
 * Forwards every list collected from a flow straight into a LiveData scope, publishing each value.
 */
package com.renvalio.menu.viewmodel

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.FlowCollector

class MenuViewModelDishShowcaseCollector<T>(
    private val scope: LiveDataScope<List<T>>
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) = scope.emit(value)
}
