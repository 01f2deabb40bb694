package com.renvalio.menu.domain.provider

import androidx.annotation.MainThread
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * A [DataProvider] that holds and emits a list of items, allowing for
 * merging new items into the existing list.
 *
 * @param T The type of items in the list.
 */
@ExperimentalCoroutinesApi
class MergeListDataProvider<T> : DataProvider<List<T>>() {
    private val items = mutableListOf<T>()

    /**
     * Merges the given list of [value] into the internal list
     * and emits the updated immutable list to all observers.
     *
     * Must be called on the main thread.
     *
     * @param value The list of new items to add to the existing list.
     */
    @MainThread
    fun merge(value: List<T>) {
        // Items accumulate across calls; duplicates are kept and this class never removes any.
        items.addAll(value)
        // A snapshot copy is emitted so later merges do not alter lists observers already hold;
        // merging an empty list yields an equal list, which is not re-emitted.
        update(items.toList())
    }
}
