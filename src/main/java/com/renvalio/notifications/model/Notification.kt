/*
 * Notification whose only data is string key/value properties.
 */
package com.renvalio.notifications.model

data class Notification(
    val properties: Map<String, String>
)
