package com.renvalio.analytics.snowplowtracker.entity

import fh.c_2
import kotlinx.serialization.Serializable

/**
 * Its one field is private, so it surfaces only through serialization and the data-class equals,
 * hashCode and toString.
 */
@Serializable
data class UserEntityPayload(@field:c_2("anonymousId") private val anonymousId: String)
