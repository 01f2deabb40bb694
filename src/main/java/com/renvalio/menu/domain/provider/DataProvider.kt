package com.renvalio.menu.domain.provider

import androidx.annotation.MainThread
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * A base class for providing reactive data streams backed by a [StateFlow].
 *
 * This class wraps a mutable [StateFlow] to allow consumers to observe a
 * stream of non-null values and be notified of updates.
 *
 * It is designed to be subclassed to provide more specific data providers,
 * such as [MergeListDataProvider].
 *
 * @param T The type of data that this provider will emit.
 */
@ExperimentalCoroutinesApi
open class DataProvider<T : Any> {
    /**
     * Starts as null, so observe() emits nothing until the first update; filterNotNull keeps that
     * initial state from consumers.
     */
    private val state = MutableStateFlow<T?>(null)

    /**
     * Returns a [Flow] that emits non-null values as they are updated.
     *
     * This flow can be collected by consumers to react to data changes.
     *
     * @return A [Flow] of non-null data of type [T].
     */
    fun observe(): Flow<T> = state.filterNotNull()

    /**
     * Updates the current value of the data provider.
     *
     * Must be called on the main thread.
     *
     * This will trigger all active collectors of the [observe] flow to
     * receive the new value.
     *
     * @param value The new data to store and emit to observers.
     */
    @MainThread
    fun update(value: T) {
        // StateFlow skips a value equal to the current one, so updating with an equal value
        // reaches no collector.
        state.value = value
    }
}
