/*
 * Delegates directly to ConsumerRepository.getNotificationPreferences and returns its result
 * unchanged. The inferred return type must match the interface's declared Result.
 */
package com.renvalio.consumer.api

import com.renvalio.consumer.api.repository.ConsumerRepository
import javax.inject.Inject

class GetNotificationPrefsUseCaseProd @Inject constructor(
    private val consumerRepository: ConsumerRepository
) : GetNotificationPrefsUseCase {
    override suspend fun invoke() = consumerRepository.getNotificationPreferences()
}
