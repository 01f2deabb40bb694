package com.renvalio.utilities

import kotlin.coroutines.CoroutineContext
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Gives its owner one coroutine context for its whole life: the main thread, under a
 * SupervisorJob so one failed child does not cancel the others.
 */
class CoroutineContextDelegate : ReadOnlyProperty<Any?, CoroutineContext> {

    private val context: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun getValue(thisRef: Any?, property: KProperty<*>): CoroutineContext = context
}
