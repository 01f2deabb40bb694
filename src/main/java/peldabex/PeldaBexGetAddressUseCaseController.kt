package peldabex

import app.featureflags.LocationGlobalAddressSearchFeature
import fetcherror.FetchError
import addressusecase.GetAddressSuggestionsByTextUseCase
import result.ResultWrapper
import locationusecase.GetLastKnownLocationUseCase
import suggestion.SuggestionsResponse

/**
 * Gathers the last known location and the feature flag before each suggestions request.
 */
class PeldaBexGetAddressUseCaseController(
    private val getAddressSuggestionsByTextUseCase: GetAddressSuggestionsByTextUseCase,
    private val locationGlobalAddressSearchFeature: LocationGlobalAddressSearchFeature,
    private val getLastKnownLocationUseCase: GetLastKnownLocationUseCase,
) {
    /**
     * Fetches autocomplete address suggestions based on a free-text input.
     *
     * The returned suggestions are text-based and represent potential addresses
     * the user may be searching for (e.g., "123 Abbey Road").
     *
     * @param query The address or partial address text provided by the user.
     *
     * @return A [ResultWrapper] containing the resolved [SuggestionsResponse] on success,
     * or a [FetchError] on failure.
     */
    suspend fun getAddressSuggestionsByText(
        query: String,
        session: String,
    ): ResultWrapper<FetchError, SuggestionsResponse> {
        // Read on every call, so each query carries the most recent known location.
        val location = getLastKnownLocationUseCase()
        // Also read per call, so a flag change applies to the next query without a new controller.
        val isLocationGlobalAddressSearchFFEnabled = locationGlobalAddressSearchFeature.isEnabled()

        // Only session is forwarded; sessionToken and currency are always null from this path.
        return getAddressSuggestionsByTextUseCase(
            query = query,
            session = session,
            sessionToken = null,
            currency = null,
            location = location,
            isLocationGlobalAddressSearchFFEnabled = isLocationGlobalAddressSearchFFEnabled,
        )
    }
}
