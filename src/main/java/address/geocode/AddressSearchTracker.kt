/*
 * Turns address-search, geolocation and default-delivery-address outcomes into analytics events
 * and passes each one to the injected EventLogger. Every public track method is a one-line wrapper
 * that fixes a label, and sometimes a screen, then hands off to one of four private builders. Each
 * builder creates a "SimpleV2" event, sets eventCategory, eventAction and eventLabel, builds it
 * and logs it at once. The class keeps no mutable state, so track calls may come in any order, and
 * each call causes exactly one log call.
 */
package address.geocode

import app.analytics.AnalyticsEvent
import app.routing.EventLogger
import app.routing.Routes

class AddressSearchTracker(private val eventLogger: EventLogger) {
    /**
     * Search events use category "engagement" and action "form_search" with the caller's label,
     * and unlike the other three builders they set no screen field. Every caller passes the
     * class's own eventLogger.
     */
    private fun logSearchEvent(
        eventLogger: EventLogger,
        label: String,
        value: Int? = null,
    ) {
        val event = AnalyticsEvent.create("SimpleV2")
            .addField("eventCategory", "engagement")
            .addField("eventAction", "form_search")
            .addField("eventLabel", label)
            .apply {
                // eventValue is added only when a value is given. trackRecentAddressClick(3) logs
                // eventValue 3, while trackStart() sends no eventValue field at all.
                value?.let { addIntField("eventValue", value) }
            }
            .build()

        eventLogger.log(event)
    }

    /**
     * Default-delivery-address outcomes are system events that always carry Routes.checkout as the
     * screen, and only the label varies by caller.
     */
    private fun logDefaultDeliveryAddressEvent(eventLabel: String) {
        val event = AnalyticsEvent.create("SimpleV2")
            .addField("screen", Routes.checkout)
            .addField("eventCategory", "system")
            .addField("eventAction", "default_delivery_address")
            .addField("eventLabel", eventLabel)
            .build()

        eventLogger.log(event)
    }

    /**
     * Uses the same "geocoding_quality" action as logGeocodingQuality, so the fixed label "error"
     * is the only thing that separates a failure from a scored result.
     */
    private fun logGeocodingQualityError(screenName: String) {
        val event = AnalyticsEvent.create("SimpleV2")
            .addField("screen", screenName)
            .addField("eventCategory", "system")
            .addField("eventAction", "geocoding_quality")
            .addField("eventLabel", "error")
            .build()

        eventLogger.log(event)
    }

    /**
     * The label joins both scores with a pipe: accuracy 3 and matchScore 87 give "3|87", and a
     * default GeocodingQualityData gives "0|0".
     */
    private fun logGeocodingQuality(data: GeocodingQualityData, screenName: String) {
        val event = AnalyticsEvent.create("SimpleV2")
            .addField("screen", screenName)
            .addField("eventCategory", "system")
            .addField("eventAction", "geocoding_quality")
            .addField(
                "eventLabel",
                "${data.accuracy}|${data.matchScore}",
            )
            .build()

        eventLogger.log(event)
    }

    fun trackInternalDialogShown() = logSearchEvent(eventLogger, "internal_dialog_shown")
    fun trackNoMatchingAddress() = logDefaultDeliveryAddressEvent("no_matching_address")
    fun trackNoSavedAddresses() = logDefaultDeliveryAddressEvent("no_saved_addresses")
    fun trackValidGeolocate() = logSearchEvent(eventLogger, "valid_geolocate")
    fun trackShowAllSavedAddressesClick() = logSearchEvent(eventLogger, "click_show_all_saved_addresses")
    fun trackShowLessSavedAddressesClick() = logSearchEvent(eventLogger, "click_show_less_saved_addresses")
    /**
     * Geocoding events are split by screen. The geolocate pair here passes Routes.location, and
     * trackSearchGeocodingError and trackSearchGeocodingQuality pass Routes.checkout.
     */
    fun trackGeolocateGeocodingError() = logGeocodingQualityError(Routes.location)
    fun trackGeocodingQuality(data: GeocodingQualityData) = logGeocodingQuality(data, Routes.location)
    fun trackSearchAddressLastUsed() = logDefaultDeliveryAddressEvent("search_address_last_used")
    fun trackSearchAddressMatch() = logDefaultDeliveryAddressEvent("search_address_match")
    fun trackStart() = logSearchEvent(eventLogger, "start")
    /**
     * The logged label is "recent_address_country_switch", and position becomes eventValue.
     */
    fun trackRecentAddressBraneNex(position: Int) =
        logSearchEvent(eventLogger, "recent_address_country_switch", position)

    fun trackValidAutocomplete() = logSearchEvent(eventLogger, "valid_autocomplete")
    fun trackValidAutocompleteApproximate() = logSearchEvent(eventLogger, "valid_autocomplete_approximate")
    fun trackFullAddressFetchFailed() = logSearchEvent(eventLogger, "error_api_full_address_fetch_failed")
    fun trackOnRequestBeMoreSpecific() = logSearchEvent(eventLogger, "error_onrequestbemorespecific")
    fun trackOnNoSuggestions() = logSearchEvent(eventLogger, "error_onnosuggestions")
    fun trackOnRequestMissingComponents() = logSearchEvent(eventLogger, "error_onrequestmissingcomponents")
    fun trackCancel() = logSearchEvent(eventLogger, "cancel")
    /**
     * In this and the other position-taking methods, the list position is sent unchanged as
     * eventValue.
     */
    fun trackRecentAddressApproximateClick(position: Int) =
        logSearchEvent(eventLogger, "click_recent_address_approximate", position)

    fun trackRecentAddressClick(position: Int) = logSearchEvent(eventLogger, "click_recent_address", position)
    fun trackSavedAddressGeocodeClick() = logSearchEvent(eventLogger, "click_saved_address_geocode")
    fun trackSavedAddressPinnedClick() = logSearchEvent(eventLogger, "click_saved_address_pinned")
    fun trackGeolocate() = logSearchEvent(eventLogger, "geolocate")
    fun trackDeleteRecentAddressApproximate(position: Int) =
        logSearchEvent(eventLogger, "delete_recent_address_approximate", position)

    fun trackDeleteRecentAddress(position: Int) = logSearchEvent(eventLogger, "delete_recent_address", position)
    fun trackSearchGeocodingError() = logGeocodingQualityError(Routes.checkout)
    fun trackSearchGeocodingQuality(data: GeocodingQualityData) = logGeocodingQuality(data, Routes.checkout)
    fun trackDidYouMeanClick() = logSearchEvent(eventLogger, "click_did_you_mean")
    fun trackDidYouMeanDisplay(position: Int) = logSearchEvent(eventLogger, "display_did_you_mean", position)
    fun trackExternalCountryNavigateCancelled() = logSearchEvent(eventLogger, "external_country_navigate_cancelled")
    fun trackExternalCountryNavigateConfirmed() = logSearchEvent(eventLogger, "external_country_navigate_confirmed")
    fun trackExternalDialogShown() = logSearchEvent(eventLogger, "external_dialog_shown")
    fun trackFullPostcodeMatch() = logDefaultDeliveryAddressEvent("full_postcode_match")
    fun trackGeolocateError() = logSearchEvent(eventLogger, "error_geolocate")
    fun trackInternalBraneNexCancelled() = logSearchEvent(eventLogger, "internal_country_switch_cancelled")
    fun trackInternalBraneNexConfirmed() = logSearchEvent(eventLogger, "internal_country_switch_confirmed")
}
