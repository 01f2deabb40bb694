/*
 * Implements VerifiedAddressApi by passing each lookup to LoqateAddressApi on the io context from
 * CoroutineContexts. Every call converts client errors to AddressError through ErrorMapper, then
 * unwraps the response field that callers need. Postcode search also drops every suggestion that
 * is not a postcode.
 */
package com.renvalio.location.api.address.repository

import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.location.api.address.client.LoqateAddressApi
import com.renvalio.location.api.address.repository.error.AddressError
import com.renvalio.location.api.address.repository.error.ErrorMapper
import com.renvalio.location.api.model.models.data.AddressSuggestion
import com.renvalio.location.api.model.models.data.AddressType
import com.renvalio.location.api.model.models.data.ValidatedAddress
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.map
import com.renvalio.utilities.result.mapError
import kotlinx.coroutines.withContext

class VerifiedAddressRepository(
    private val addressApi: LoqateAddressApi,
    private val coroutinesContext: CoroutineContexts
) : VerifiedAddressApi {

    override suspend fun findAddressesForPostcodeId(id: String) = withContext(coroutinesContext.io) {
            addressApi
                .findAddressesForPostcodeId(id)
                .mapError { error -> ErrorMapper.map(error) }
                .map { response -> response.addresses }
        }

    override suspend fun findPostcodes(query: String) = withContext(coroutinesContext.io) {
            addressApi
                .findPostcodes(query)
                .mapError { error -> ErrorMapper.map(error) }
                .map { response -> response.addresses.filter { address -> address.type == AddressType.Postcode }
                }
        }

    override suspend fun retrieveAddressWithLocation(id: String) = withContext(coroutinesContext.io) {
            addressApi
                .retrieveAddressWithLocationById(id)
                .mapError { error -> ErrorMapper.map(error) }
                .map { response -> response.address }
        }
}
