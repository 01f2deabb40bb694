/*
 * Turns the locate-me dialog's interactions into analytics events. Most calls go through the
 * shared trackEvent helper, which adds fixed screen, category and action data to a per-call label.
 * Showing the dialog also logs a Screen event, and permission outcomes log a Permission event with
 * the response directly.
 */
package com.renvalio.autogeolocate

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import javax.inject.Inject

/** Tracker class for the Locate me dialog. */
class LocateMeDialogTracker @Inject constructor(private val eventLogger: EventLogger) {

    fun trackClickEnterLocationManually() = trackEvent(eventLogger, "click_enter_postcode")

    fun trackClickUseCurrentLocation() = trackEvent(eventLogger, "geolocate")

    fun trackDialogShown() {
        // Two events are logged each time the dialog is shown: the engagement event and a screen
        // view.
        trackEvent(eventLogger, "view_dialog_geolocate")
        eventLogger.logEvent(TrackingEvent.builder().setType("Screen").addData("screen", "/geolocate").build())
    }

    fun trackLocationError() = trackEvent(eventLogger, "error_geolocate")

    fun trackLocationSuccess() = trackEvent(eventLogger, "valid_geolocate")

    fun trackUserAcceptsLocationPermission() {
        eventLogger.logEvent(TrackingEvent.builder().setType("Permission").addData("permissionName", "Location").addData("permissionResponse", "Accepted").build())
    }

    fun trackUserRejectsLocationPermission() {
        eventLogger.logEvent(TrackingEvent.builder().setType("Permission").addData("permissionName", "Location").addData("permissionResponse", "Rejected").build())
    }

}
