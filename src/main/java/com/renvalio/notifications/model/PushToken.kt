/*
 * Inline wrapper that gives a push token string its own type.
 */
package com.renvalio.notifications.model

@JvmInline
value class PushToken(
    val value: String
)
