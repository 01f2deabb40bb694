/*
 * Holds one anonymous id, serialized under the key anonymousId by both Gson and
 * kotlinx.serialization.
 */
package com.renvalio.analytics.snowplowtracker.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UserEntityPayload(@field:SerializedName("anonymousId") private val anonymousId: String)
