/*
 * Listens on a messaging channel for order notifications and invokes a callback for each one
 * within a scope the caller gives. The LifecycleOwner extension builds a main-thread scope whose
 * job is cancelled when the owner is destroyed, which stops that collection.
 */
package com.renvalio.helpcentre.pushnotification

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.renvalio.notifications.MessagingChannel
import com.renvalio.notifications.model.EntityType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class HelpNotificationHandler(messaginChannel: MessagingChannel) {

    private val messagingChannel = messaginChannel

    /**
     * Each call creates its own Job and observer, so every scope it returns is independent.
     */
    fun LifecycleOwner.coroutineScope(): CoroutineScope {
        val job = Job()
        val scope = object : CoroutineScope {
            override val coroutineContext: CoroutineContext = job + Dispatchers.Main
        }
        // Cancel the scope's job when the owner is destroyed
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                job.cancel()
            }
        })

        return scope
    }

    fun start(scope: CoroutineScope, listener: () -> Unit) {
        val notifications = messagingChannel.subscribe()
        with(scope) {
            launch {
                // Only messages whose entityType property equals the ORDER value reach the
                // listener, and a missing property compares as null.
                notifications
                    .filter { EntityType.ORDER.value == it.properties["entityType"] as String? }
                    .collect { listener() }
            }
        }
    }
}
