package com.renvalio.notifications

import arrow.core.Either
import com.renvalio.notifications.model.PushToken

/**
 * Where the device's push token comes from.
 */
interface PushConfiguration {
    suspend fun getPushToken(): Either<Throwable, PushToken>
}
