package com.renvalio.notifications.model

/**
 * What a push message is about, as its "entityType" property names it.
 */
enum class EntityType(val value: String) {
    ORDER("order")
}
