/*
 * Declares a parameterless, suspending, invokable use case whose Result is typed over Throwable
 * and Unit.
 */
package com.renvalio.consumer.api

import com.renvalio.utilities.result.Result

interface UpdateNotificationPrefUseCase {
    suspend operator fun invoke(): Result<Throwable, Unit>
}
