/*
 * Relays push token changes inside the module: post emits on the IO dispatcher and subscribe
 * exposes the shared flow.
 */
package com.renvalio.notifications

import com.renvalio.notifications.logger.logDebug
import com.renvalio.notifications.model.PushToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal object PushTokenChannel {

    /**
     * Tokens posted while no collector is active are dropped, as nothing is replayed.
     */
    private val events = MutableSharedFlow<PushToken>(extraBufferCapacity = 1)

    suspend fun post(value: PushToken) {
        withContext(Dispatchers.IO) {
            events.emit(value)
        }
    }

    fun subscribe(): Flow<PushToken> =
        events.logDebug { "Opening new subscription to listen for push token changes" }
}
