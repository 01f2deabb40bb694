package peldabex

import address.geocode.AddressSearchTracker
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalio.location.api.model.domain.Location
import result.ResultWrapper
import mobileservices.MobileServicesChecker
import locationerror.InaccurateLocationException
import locationerror.LocationTimeoutException
import locationerror.StaleLocationException
import kotlinx.coroutines.launch
import locationusecase.GetUserLocationUseCase

/**
 * ViewModel responsible for managing all geocoding and location-related state for the
 * PeldaBex search feature.
 *
 * Responsibilities:
 * - Checks mobile services availability to enable "Use my location".
 * - Resolves the user's current location on demand.
 * - Controls the stale/inaccurate location dialog.
 * - Produces the `locationForReverseGeocoding` used for reverse geocoding.
 * - Emits analytics events for user location interactions and failures.
 */
class PeldaBexGeocodingAndLocationViewModel(
    private val getUserLocationUseCase: GetUserLocationUseCase,
    private val locationEventTracker: AddressSearchTracker,
    private val mobileServicesChecker: MobileServicesChecker,
) : ViewModel() {

    /**
     * Compose snapshot state, so composables that read getState() recompose whenever the value is
     * replaced. Every update swaps in a whole new data-class copy rather than mutating fields.
     */
    private val uiState =
        mutableStateOf(
            PeldaBexGeocodingAndLocationState(),
        )

    init {
        // Runs at construction, so isUseMyLocationEnabled is already set before the first
        // getState() call.
        initPlayServicesEnabledState()
    }

    /**
     * Fetches a fresh user location, intended for reverse geocoding.
     *
     * Behaviour:
     * - Marks the location as resolving.
     * - Calls [GetUserLocationUseCase] with refresh enabled.
     * - Handles specific location exceptions (stale, inaccurate, timeout):
     *      - Sends a failure analytics event.
     *      - Shows the `StaleOrInaccurateLocationDialog`.
     * - For generic location errors:
     *      - Sends a failure analytics event.
     *      - Does NOT show the dialog.
     * - On success:
     *      - Sends a success analytics event.
     *      - Stores the resolved [Location] into `locationForReverseGeocoding`.
     */
    fun fetchLocationForReverseGeocoding() {
        viewModelScope.launch {
            // viewModelScope starts on Dispatchers.Main.immediate, so this runs before launch
            // returns. A second tap then already sees isResolvingLocation = true and is ignored.
            updateState(
                currentState().copy(
                    isResolvingLocation = true,
                ),
            )
            // The use case is asked for a fresh fix rather than a cached one.
            when (val result = getUserLocationUseCase(refreshLocation = true)) {
                is ResultWrapper.Error -> {
                    val error = result.exception
                    // Every error kind is tracked once, before deciding whether the dialog is
                    // shown.
                    locationEventTracker.trackGeolocateError()
                    when (error) {
                        is StaleLocationException,
                        is InaccurateLocationException,
                        is LocationTimeoutException,
                        -> {
                            // Only these three exceptions raise the stale/inaccurate dialog; the
                            // error is still stored so the dialog can read it.
                            updateState(
                                currentState().copy(
                                    getUserLocationError = error,
                                    shouldShowStaleOrInaccurateDialog = true,
                                    isResolvingLocation = false,
                                ),
                            )
                        }

                        else -> {
                            // Any other error is stored and resolving ends, but no dialog is
                            // shown.
                            updateState(
                                currentState().copy(
                                    getUserLocationError = error,
                                    isResolvingLocation = false,
                                ),
                            )
                        }
                    }
                }

                is ResultWrapper.Success -> {
                    locationEventTracker.trackValidGeolocate()
                    val location: Location = result.data
                    // locationForReverseGeocoding is stored and resolving ends; getUserLocationError
                    // keeps its previous value.
                    updateState(
                        currentState().copy(
                            locationForReverseGeocoding = location,
                            isResolvingLocation = false,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Returns the current full state of the geocoding & location UI.
     *
     * This is used by the compose layer to observe:
     * - mobile services availability (`isUseMyLocationEnabled`)
     * - reverse-geocoding location (`locationForReverseGeocoding`)
     * - stale/inaccurate dialog visibility (`shouldShowStaleOrInaccurateDialog`)
     */
    fun getState(): PeldaBexGeocodingAndLocationState = currentState()

    /**
     * Hides the stale or inaccurate location dialog.
     */
    fun resetState() {
        // Only the dialog flag is cleared; the stored error and isResolvingLocation are left as
        // they are.
        updateState(
            currentState().copy(
                shouldShowStaleOrInaccurateDialog = false,
            ),
        )
    }

    /**
     * Ends the location-resolving state when the stale or inaccurate location dialog is dismissed.
     */
    fun dismissStaleDialog() {
        // Leaves shouldShowStaleOrInaccurateDialog unchanged; resetState() hides the dialog.
        updateState(
            currentState().copy(
                isResolvingLocation = false,
            ),
        )
    }

    /**
     * Compose callback triggered when the user dismisses the dialog.
     *
     * Simply delegates to [dismissStaleDialog].
     */
    fun onStaleDialogDismissed() {
        dismissStaleDialog()
    }

    /**
     * Clears the `locationForReverseGeocoding` value.
     */
    fun clearReverseGeocodingLocation() {
        updateState(
            currentState().copy(
                locationForReverseGeocoding = null,
            ),
        )
    }

    /**
     * Called when user taps "Use my location".
     *
     * Ignored while a location is already being resolved; otherwise:
     * - Sends a "geolocate requested" analytics event.
     * - Starts the geolocation flow via [fetchLocationForReverseGeocoding].
     */
    fun onUseMyLocationClicked() {
        // Relies on the flag set synchronously in fetchLocationForReverseGeocoding, so repeated
        // taps start one request and send one tracking event.
        if (!currentState().isResolvingLocation) {
            locationEventTracker.trackGeolocate()
            fetchLocationForReverseGeocoding()
        }
    }

    /**
     * Clears the stored user location error.
     */
    fun setUseMyLocationDisabled() {
        // Clears only the error; isUseMyLocationEnabled is not changed.
        updateState(
            currentState().copy(
                getUserLocationError = null,
            ),
        )
    }

    // ----------------------------------------------------------------------------------------------------------------
    // Private helpers
    // ----------------------------------------------------------------------------------------------------------------

    private fun currentState() = uiState.value

    /**
     * Replaces the whole state. Callers build newState from currentState() immediately before
     * calling this, so no field written in between is lost.
     */
    private fun updateState(newState: PeldaBexGeocodingAndLocationState) {
        uiState.value = newState
    }

    /**
     * Checks mobile services availability.
     *
     * "Use my location" is enabled only when they are available.
     */
    private fun initPlayServicesEnabledState() {
        // Availability is checked once per ViewModel instance and is not re-evaluated later.
        val isAvailable = mobileServicesChecker.isAvailable()
        updateState(
            currentState().copy(
                isUseMyLocationEnabled = isAvailable,
            ),
        )
    }
}
