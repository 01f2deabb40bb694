/*
 * Holds one answer: whether the latest terms have been accepted.
 */
package com.renvalio.consumer.api.repository.model

data class Terms(
    val hasAcceptedLatest: Boolean
)
