/*
 * Forwards values from a liveData builder through a MediatorLiveData that can rebuild that builder
 * on reactivation.
 */
package com.renvalio.utilities.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData

fun <T> coroutineLiveData(
    refreshIf: (T) -> Boolean = { false },
    block: suspend LiveDataScope<T>.() -> Unit
): LiveData<T> = object : MediatorLiveData<T>() {
    private var source: LiveData<T>? = null

    override fun onActive() {
        super.onActive()
        @Suppress("UNCHECKED_CAST")
        if (source == null || refreshIf(value as T)) {
            source?.run(::removeSource)
            source = liveData(block = block)
            addSource(source!!) { value = it }
        }
    }
}
