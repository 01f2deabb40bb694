/*
 * Delegates to ConsumerRepository.updateNotificationPreferences with no arguments and returns its
 * result as is. That inferred type must match Result<Throwable, Unit> for the override to compile.
 */
package com.renvalio.consumer.api

import com.renvalio.consumer.api.repository.ConsumerRepository
import javax.inject.Inject

class UpdateNotificationPrefUseCaseProd @Inject constructor(
    private val consumerRepository: ConsumerRepository
) : UpdateNotificationPrefUseCase {
    override suspend operator fun invoke() = consumerRepository.updateNotificationPreferences()
}
