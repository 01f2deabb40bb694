/*
 * Turns location search interactions into analytics events. Every public method passes a fixed
 * label to a private EventLogger extension. The extension writes debug logs, builds a SimpleV2
 * TrackingEvent with constant category, screen and action plus that label, and hands it to
 * logEvent. Because everything but the label is constant, the label is the only field that tells
 * these events apart.
 */
package com.renvalio.location.ui.searchbox

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.logging.Logger
import javax.inject.Inject

public class LocationEventTracker @Inject constructor(private val eventLogger: EventLogger) {

    public fun trackPostCodeLocateMeStart() {
        eventLogger.trackEvent("geolocate")
    }

    public fun trackPostCodeLocateMeSuccess() {
        eventLogger.trackEvent("valid_geolocate")
    }

    public fun trackPostCodeLocateMeError() {
        eventLogger.trackEvent("error_geolocate")
    }

    public fun trackClickPostcode() {
        eventLogger.trackEvent("click_postcode")
    }

    public fun trackClickAddress() {
        eventLogger.trackEvent("click_address")
    }

    public fun trackEmptyPostcode() {
        eventLogger.trackEvent("error_address_missing")
    }

    /**
     * Sends the same label as trackAutoCompleteEmptyAddress, so the two cannot be distinguished in
     * the logged data.
     */
    public fun trackEmptyAddressEntered() {
        eventLogger.trackEvent("error_onfulladdressmissing")
    }

    public fun trackPostCodeChanged() {
        eventLogger.trackEvent("postcode_changed")
    }

    public fun trackStart() {
        eventLogger.trackEvent("start")
    }

    public fun trackInvalidPostCode() {
        eventLogger.trackEvent("error_invalid_postcode")
    }

    public fun trackAutoCompleteNoSuggestions() {
        eventLogger.trackEvent("error_onnosuggestions")
    }

    public fun trackAutoCompleteNeedsNumberOrBuilding() {
        eventLogger.trackEvent("error_onrequestbemorespecific")
    }

    public fun trackAutocompletePredictionMissingComponents() {
        eventLogger.trackEvent("error_onrequestmissingcomponents")
    }

    public fun trackAutoCompleteEmptyAddress() {
        eventLogger.trackEvent("error_onfulladdressmissing")
    }

    public fun trackValidSelected() {
        eventLogger.trackEvent("valid_selected")
    }

    public fun trackValidAddressFromAutoComplete() {
        eventLogger.trackEvent("valid_autocomplete")
    }

    public fun trackValidSaved() {
        eventLogger.trackEvent("valid_saved")
    }

    /**
     * Sends the same label as trackPostCodeLocateMeSuccess.
     */
    public fun trackAutoCompleteLocateMe() {
        eventLogger.trackEvent("valid_geolocate")
    }

    public fun trackClickEnterManually() {
        eventLogger.trackEvent("click_enter_manually")
    }

    public fun trackAddressFetchError() {
        eventLogger.trackEvent("error_api_full_address_fetch_failed")
    }

    public fun trackPostcodeSuggestionsError() {
        eventLogger.trackEvent("error_api_no_postcode_suggestions")
    }

    public fun trackAddressSuggestionsError() {
        eventLogger.trackEvent("error_api_no_address_suggestions")
    }
}

/**
 * Private to this file; every event carries eventCategory "engagement", screen "/home" and
 * eventAction "form_search", and only eventLabel varies.
 */
private fun EventLogger.trackEvent(eventLabel: String) {
    Logger.d("LocationTracker", "Sending $eventLabel")
    val event = TrackingEvent.builder()
        .setType("SimpleV2")
        .addData("eventCategory", "engagement")
        .addData("screen", "/home")
        .addData("eventAction", "form_search")
        .addData("eventLabel", eventLabel)
        .build()
    // The whole built event is logged at debug level before it is passed to logEvent.
    Logger.d("LocationTracker:", event.toString())
    logEvent(event)
}
