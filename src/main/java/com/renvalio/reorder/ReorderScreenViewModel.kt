/*
 * Drives the reorder screen from its injected params. The liveData block starts when the state
 * first gets an active observer. For invalid params it emits a single input error. For valid ones
 * it emits Loading, then the mapped outcome of the reorder use case. ReorderStatusMapper turns
 * every outcome into a ReorderUiAction, so the view only ever receives UI actions.
 */
package com.renvalio.reorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.renvalio.di.FeatureScope
import com.renvalio.reorder.model.ReorderParams
import com.renvalio.reorder.response.ReorderStatusMapper
import com.renvalio.reorder.uiaction.ReorderUiAction
import com.renvalio.reorder.usecase.ReorderUseCaseMigration
import com.renvalio.utilities.result.Result
import javax.inject.Inject

@FeatureScope
class ReorderScreenViewModel @Inject constructor(
    private val params: ReorderParams,
    private val useCase: ReorderUseCaseMigration,
    private val mapper: ReorderStatusMapper
) : ViewModel() {

    val liveState: LiveData<ReorderUiAction> = liveData {
        // Binding the property to a local lets the when smart-cast it to Valid.
        when (val currentParams = params) {
            is ReorderParams.Valid -> reorder(currentParams)
            is ReorderParams.Invalid -> {
                val error = mapper.mapInputError()
                emit(error)
            }
        }
    }

    private suspend fun LiveDataScope<ReorderUiAction>.reorder(params: ReorderParams.Valid) {
        // Loading goes out before the suspending call, so the screen shows progress while the
        // reorder runs.
        emit(ReorderUiAction.Loading)
        val result = useCase(params)
        val action = when (result) {
            is Result.Error -> mapper.mapError(result.value, params)
            is Result.Success -> mapper.mapSuccess(result.value, params)
        }
        // The mapper receives the params too, so it can use them when building either the success
        // or the error action.
        emit(action)
    }
}
