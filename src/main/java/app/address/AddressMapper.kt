/*
 * Converts the autocomplete service's API models into the app's address models and turns call
 * failures into app errors. AddressAutocompleteClient calls toSuggestionsResult or
 * toAddressDetails on success and mapError on failure. The details path branches into toLocation
 * and toProperties, and toProperties in turn fills source, structured address, accuracy, provider
 * and match quality. The object holds no state, so its functions can be called in any order.
 */
package app.address

import com.renvalio.location.api.model.api.jet.ApiAddressDetailsFeature
import com.renvalio.location.api.model.api.jet.ApiAddressSuggestion
import com.renvalio.location.api.model.api.jet.ApiAddressSuggestionsResponse
import com.renvalio.location.api.model.api.jet.ApiGeometry
import com.renvalio.location.api.model.api.jet.ApiProperties
import com.renvalio.location.api.model.api.jet.ApiSource
import com.renvalio.location.api.model.api.jet.ApiStructuredAddress
import com.renvalio.location.api.model.domain.Location
import retrofit2.HttpException
import domain.Accuracy
import domain.GoogleAccuracy
import domain.MatchScore
import domain.NotFoundError
import domain.Provider
import model.AddressDetails
import model.AddressProperties
import model.AddressSuggestionsResult
import model.AddressType
import model.LocationPoint
import model.MatchQuality
import model.Source
import model.StructuredAddress
import model.Suggestion

internal object AddressMapper {

    /**
     * The provider decides first. The accuracy string is always read into GoogleAccuracy, but it
     * only matters when the provider is Provider.GOOGLE. An unrecognised provider gives
     * Accuracy.UNKNOWN whatever the accuracy string says.
     */
    private fun toAccuracy(properties: ApiProperties): Accuracy {
        val googleAccuracy: GoogleAccuracy = GoogleAccuracy.from(properties.accuracy)
        val provider: Provider = toProvider(provider = properties.provider)
        return when (provider) {
            Provider.GOOGLE -> toGoogleAccuracy(score = googleAccuracy)
            Provider.UNKNOWN -> Accuracy.UNKNOWN
            else -> Accuracy.NOT_FOUND
        }
    }

    /**
     * Only a 404 status becomes the NotFoundError object; any other status keeps its
     * HttpException, so callers can still read the code.
     */
    private fun toApiError(exception: HttpException): Throwable = if (exception.code() == 404) NotFoundError else exception

    /**
     * Maps levels from finest to coarsest, for example PREMISE to GOOGLE_ROOFTOP and MUNICIPALITY
     * to GOOGLE_APPROXIMATE. Any GoogleAccuracy value not listed becomes Accuracy.UNKNOWN.
     */
    private fun toGoogleAccuracy(score: GoogleAccuracy): Accuracy =
        when (score) {
            GoogleAccuracy.PREMISE -> Accuracy.GOOGLE_ROOFTOP
            GoogleAccuracy.ROAD -> Accuracy.GOOGLE_RANGE_INTERPOLATED
            GoogleAccuracy.NEIGHBOURHOOD -> Accuracy.GOOGLE_GEOMETRIC_CENTER
            GoogleAccuracy.MUNICIPALITY -> Accuracy.GOOGLE_APPROXIMATE
            GoogleAccuracy.NOT_FOUND -> Accuracy.NOT_FOUND
            else -> Accuracy.UNKNOWN
        }

    private fun toMatchQuality(matchScore: Int?): MatchScore = MatchScore.from(score = matchScore)

    /**
     * Exact, case-sensitive comparison against Provider.GOOGLE's provider value, so a null or
     * differently spelled provider gives Provider.UNKNOWN.
     */
    private fun toProvider(provider: String?): Provider =
        Provider.GOOGLE.takeIf { it.provider == provider }
            ?: Provider.UNKNOWN

    /**
     * Any throwable that is not an HttpException is returned unchanged.
     */
    fun mapError(throwable: Throwable): Throwable =
        when (throwable) {
            is HttpException -> toApiError(exception = throwable)
            else -> throwable
        }

    fun toSuggestion(suggestion: ApiAddressSuggestion): Suggestion =
        Suggestion(
            text = suggestion.text,
            googlePlaceId = suggestion.googlePlaceId,
            adviceText = suggestion.adviceText,
            matchQuality = MatchQuality.from(suggestion.matchQuality),
            addressType = AddressType.from(suggestion.addressType)
        )

    fun toSuggestions(suggestions: List<ApiAddressSuggestion>): List<Suggestion> =
        suggestions.map { toSuggestion(suggestion = it) }

    // Coordinates hold the longitude first, then the latitude
    fun toLocation(geometry: ApiGeometry): LocationPoint =
        if (geometry.coordinates.size == 2)
            /**
             * Exactly two coordinates are required. With any other count, including none, latitude
             * and longitude are both Double.MAX_VALUE, which lies outside every valid coordinate
             * range. For [4.9, 52.3] the result is latitude 52.3 and longitude 4.9.
             */
            LocationPoint(
                location = Location(
                    latitude = geometry.coordinates[1],
                    longitude = geometry.coordinates[0]
                )
            )
        else
            LocationPoint(
                location = Location(
                    latitude = Double.MAX_VALUE,
                    longitude = Double.MAX_VALUE
                )
            )

    /**
     * Geometry and properties are mapped independently, so a geometry without two coordinates
     * still yields mapped properties.
     */
    fun toAddressDetails(feature: ApiAddressDetailsFeature): AddressDetails =
        AddressDetails(
            geometry = toLocation(geometry = feature.geometry),
            properties = toProperties(properties = feature.properties)
        )

    fun toSuggestionsResult(response: ApiAddressSuggestionsResponse): AddressSuggestionsResult =
        AddressSuggestionsResult(
            suggestions = toSuggestions(suggestions = response.suggestions),
            nextPageAvailable = response.nextPageAvailable
        )

    /**
     * Source and structured address stay null when the API omits them. Accuracy, provider and
     * match quality are always derived, each through its own fallback mapping.
     */
    fun toProperties(properties: ApiProperties): AddressProperties =
        AddressProperties(
            addressType = properties.addressType,
            addressTypeGenerated = properties.addressTypeGenerated,
            addressTypeGeneratedText = properties.addressTypeGeneratedText,
            source = properties.source?.let { toSource(source = it) },
            structuredAddress = properties.structuredAddress?.let { toStructuredAddress(address = it) },
            accuracy = toAccuracy(properties = properties),
            provider = toProvider(provider = properties.provider),
            matchQuality = toMatchQuality(matchScore = properties.matchScore)
        )

    fun toSource(source: ApiSource): Source =
        Source(
            provider = source.provider,
            id = source.id
        )

    fun toStructuredAddress(address: ApiStructuredAddress): StructuredAddress =
        StructuredAddress(
            houseNumber = address.houseNumber,
            street = address.street,
            thoroughfare = address.thoroughfare,
            city = address.city,
            locality = address.locality,
            country = address.country,
            postalCode = address.postalCode,
            organisation = address.organisation,
            department = address.department
        )
}
