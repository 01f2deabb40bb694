/*
 * Gift card redemption body: the code property is serialized under the JSON key pin.
 */
package com.privomex.rewards.api.datasource.api.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RedeemGiftCardRequest(
    @SerialName("pin") val code: String,
)
