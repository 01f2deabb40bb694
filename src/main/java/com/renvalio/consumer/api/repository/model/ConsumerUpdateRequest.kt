/*
 * Carries the consumer fields for an update, each of which may be null.
 */
package com.renvalio.consumer.api.repository.model

data class ConsumerUpdateRequest(
    val name: String?,
    val email: String?,
    val phoneNumber: String?,
    val wantsNewsletter: Boolean?
)
