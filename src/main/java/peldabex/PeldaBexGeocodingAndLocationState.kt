package peldabex

import com.renvalio.location.api.model.domain.Location

/**
 * State representation for the geocoding & location aspects of the PeldaBex flow.
 *
 * This state isolates concerns around:
 * - Mobile services availability
 * - Location resolution
 * - Reverse geocoding location
 * - Location-based errors and stale/inaccurate dialogs
 */
data class PeldaBexGeocodingAndLocationState(
    /**
     * Error returned when fetching the user's current location fails.
     * Null if no error occurred or the error was cleared.
     */
    val getUserLocationError: Throwable? = null,

    /**
     * Indicates whether the "Use my location" CTA should be enabled.
     * Set from mobile services availability.
     */
    val isUseMyLocationEnabled: Boolean = false,

    /**
     * Controls display of stale or inaccurate location dialog warnings
     * during geocoding.
     */
    val shouldShowStaleOrInaccurateDialog: Boolean = false,

    val isResolvingLocation: Boolean = false,

    /**
     * Location used for reverse geocoding to resolve a human-readable address.
     *
     * This value is set when the "Use my location" flow resolves a location.
     */
    val locationForReverseGeocoding: Location? = null,
)
