/*
 * Builds the engagement event used by LocateMeDialogTracker.
 */
@file:JvmName("LocateMeDialogTrackerKt")

package com.renvalio.autogeolocate

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent

/**
 * Only eventLabel varies; every other field is fixed for the geolocate dialog.
 */
internal fun trackEvent(logger: EventLogger, eventLabel: String) = logger.logEvent(
    TrackingEvent.builder()
        .setType("SimpleV2")
        .addData("screenName", "/geolocate")
        .addData("eventCategory", "engagement")
        .addData("eventAction", "dialog_geolocate")
        .addData("eventLabel", eventLabel).build()
)
