/*
 * Broadcasts notifications to all current collectors of one shared flow: post emits on the IO
 * dispatcher, subscribe exposes the flow, and compatSubscribe feeds it to a callback inside a
 * caller scope.
 */
package com.renvalio.notifications

import com.renvalio.notifications.logger.logDebug
import com.renvalio.notifications.model.Notification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect

object MessagingChannel {

    /**
     * Without replay, posts made while nobody collects are lost; the spare slot lets one emit pass
     * a slow collector.
     */
    private val events = MutableSharedFlow<Notification>(extraBufferCapacity = 1)

    suspend fun post(notification: Notification) {
        withContext(Dispatchers.IO) {
            events.emit(notification)
        }
    }

    fun subscribe(): Flow<Notification> =
        events.logDebug { "Opening new subscription to listen for push messages" }

    fun compatSubscribe(scope: CoroutineScope, listener: (Notification) -> Unit) {
        scope.launch {
            subscribe().collect {
                listener(it)
            }
        }
    }
}
