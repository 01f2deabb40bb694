/*
 * Fetches address suggestions and address details through the injected autocomplete service and
 * turns the responses into app models. Each method runs the service call inside apiCall and maps a
 * successful response through AddressMapper with flatMap. Failures go through
 * AddressMapper.mapError, so an HTTP 404 surfaces as NotFoundError and any other error keeps its
 * original throwable.
 */
package app.address

import com.renvalio.location.api.addressautocomplete.service.AddressAutocompleteService
import domain.LocationFormatter
import model.AddressDetails
import model.AddressDetailsRequest
import model.AddressSuggestionsRequest
import model.AddressSuggestionsResult
import result.ResultWrapper
import result.apiCall
import result.flatMap
import result.mapErrors
import result.toSuccess

internal class AddressAutocompleteClient(
    private val addressAutocompleteService: AddressAutocompleteService,
) {

    /**
     * Only the first feature of the details response is mapped; any further features are ignored.
     */
    suspend fun getAddressDetailsForId(request: AddressDetailsRequest): ResultWrapper<Throwable, AddressDetails> {
        return apiCall {
            addressAutocompleteService.getAddressDetailsForId(
                id = request.id,
                session = request.session,
                key = request.key,
            )
        }.flatMap { response ->
            AddressMapper.toAddressDetails(response.features[0])
                .toSuccess()
        }.mapErrors { throwable ->
            AddressMapper.mapError(throwable)
        }
    }

    suspend fun getAddressSuggestionsForQuery(request: AddressSuggestionsRequest): ResultWrapper<Throwable, AddressSuggestionsResult> {
        return apiCall {
            // A missing location sends a null center, and a missing limit falls back to 200.
            // Source is sent as its addressType, and map is sent the same way when present.
            addressAutocompleteService.getAddressSuggestionsForQuery(
                center = request.location?.let { location -> LocationFormatter.format(location = location) },
                session = request.session,
                query = request.query,
                source = request.source.addressType,
                filter = request.filter,
                exclude = request.exclude,
                limit = request.limit ?: 200,
                map = request.map?.addressType,
            )
        }.flatMap { response ->
            AddressMapper.toSuggestionsResult(response = response)
                .toSuccess()
        }.mapErrors { throwable ->
            AddressMapper.mapError(throwable)
        }
    }
}
