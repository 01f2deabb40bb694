/*
 * Serializable record whose code, currency and usage default to null when absent, while discount
 * and restrictions must be present.
 */
package com.privomex.rewards.api.datasource.api.responses

import kotlinx.serialization.Serializable

@Serializable
public data class Data(
    val code: String? = null,
    val currency: String? = null,
    val discount: Discount,
    val restrictions: Restrictions,
    val usage: Usage? = null,
)
