/*
 * Paycode redemption body: the code property is serialized under the JSON key paycode.
 */
package com.privomex.rewards.api.datasource.api.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RedeemPaycodeRequest(
    @SerialName("paycode") val code: String,
)
