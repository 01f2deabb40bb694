/*
 * Serializable payload listing the Applicable vouchers plus an optional auto-applicable code, null
 * when absent.
 */
package com.renvalio.checkout.api.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Vouchers(
    val applicable: List<Applicable>,
    val autoApplicableCode: String? = null
)
