/*
 * Declares a suspending, invokable use case returning a Result typed over Throwable and a
 * Preference list.
 */
package com.renvalio.consumer.api

import com.renvalio.consumer.api.repository.model.Preference
import com.renvalio.utilities.result.Result

interface GetNotificationPrefsUseCase {
    suspend operator fun invoke(): Result<Throwable, List<Preference>>
}
