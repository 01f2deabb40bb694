/*
 * Builds a coroutine scope on the main dispatcher that is tied to a lifecycle owner and cancelled
 * when that owner gets ON_STOP.
 */
@file:JvmName("CoroutineScope")

package com.renvalio.utilities.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

fun LifecycleOwner.coroutineScope(): CoroutineScope {
    // SupervisorJob keeps one failed child from cancelling its siblings.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun cancelScope() {
            // A cancelled scope cannot restart, so any later launch in it is cancelled at once;
            // call again for a fresh scope.
            scope.cancel()
        }
    })
    return scope
}
