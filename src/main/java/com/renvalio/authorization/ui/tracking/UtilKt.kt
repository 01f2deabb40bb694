/*
 * Formats a tracking event as multiline text: a leading blank line, then the type, then one "key:
 * value" line per data entry.
 */
package com.renvalio.authorization.ui.tracking

import com.renvalio.analytics.events.TrackingEvent

internal fun getEventString(event: TrackingEvent) = buildString {
    appendLine()
    append("type: ${event.type}")
    appendLine()
    event.data.forEach {
        append("${it.key}: ${it.value}")
        appendLine()
    }
}
