/*
 * Pairs a Float credit balance with its list of history items.
 */
package com.renvalio.consumer.api.repository.model

data class CreditHistory (
    val balance: Float,
    val history: List<CreditHistoryItem>
)
