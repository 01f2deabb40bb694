package com.renvalio.authorization.ui.tracking

import com.renvalio.analytics.EventLogger

private val authEventLoggerName = AuthEventLogger::class.java.simpleName

internal fun logAuthEvent(
    event: BiEvent,
    logger: EventLogger
) {
    // Conversion happens here, so every field must be set before logging.
    logger.logEvent(event.toTrackingEvent())
}
