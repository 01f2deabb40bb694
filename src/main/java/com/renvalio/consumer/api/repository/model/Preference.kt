package com.renvalio.consumer.api.repository.model

/**
 * One notification category ("Transactional" or "Marketing") with its three channel flags.
 */
data class Preference(
    val key: String,
    val email: Boolean,
    val push: Boolean,
    val sms: Boolean
)
