/*
 * Decoded credit balance, where the value field must be present as an integer.
 */
package com.privomex.rewards.api.datasource.api.responses

import kotlinx.serialization.Serializable

@Serializable
internal data class CreditBalanceResponse(
    val value: Int,
)
