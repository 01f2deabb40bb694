/*
 * Implements the address lookups by calling the address service with the configured website URL.
 * Any exception the call throws is turned into an error result. Otherwise the raw result list goes
 * to the mapper, and the mapper's success or error is returned unchanged. All three methods follow
 * this same two-stage shape and share no state beyond the injected service, mapper and config.
 */
package com.renvalio.location.api.address.client

import com.renvalio.configuration.DynamicConfig
import com.renvalio.location.api.address.service.LoqateAddressService
import com.renvalio.location.api.model.models.data.FindAddressesResponse
import com.renvalio.location.api.model.models.data.FindPostcodesResponse
import com.renvalio.location.api.model.models.data.RetrieveAddressResponse
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.success

internal class LoqateAddressApiClient(private val addressService: LoqateAddressService,
                                      private val mapper: LoqateAddressApiMapper,
                                      private val config: DynamicConfig) : LoqateAddressApi {

    override suspend fun findAddressesForPostcodeId(postcodeId: String): Result<Throwable, FindAddressesResponse> {
        val result = try {
            // Both `!!` are inside the try, so a missing website URL or a null service response
            // becomes an error result instead of escaping the call.
            success(addressService.findAddressesForContainer(config.websiteUrl!!, container = postcodeId)!!)
        } catch (e: Throwable) {
            e.error()
        }

        return when (result) {
            is Result.Success -> mapper.mapFindAddressesResponse(result.value.results)
            is Result.Error -> error(result.value)
        }
    }

    override suspend fun findPostcodes(query: String): Result<Throwable, FindPostcodesResponse> {
        val result = try {
            // Postcode search goes through the service's general find call, with the text as the
            // query.
            success(addressService.findAddresses(config.websiteUrl!!, query = query)!!)
        } catch (e: Throwable) {
            e.error()
        }

        return when (result) {
            is Result.Success -> mapper.mapFindPostcodesResponse(result.value.results)
            is Result.Error -> error(result.value)
        }
    }

    override suspend fun retrieveAddressWithLocationById(addressId: String): Result<Throwable, RetrieveAddressResponse> {
        val result = try {
            success(addressService.retrieveAddressWithLocation(config.websiteUrl!!, id = addressId)!!)
        } catch (e: Throwable) {
            e.error()
        }
        // Call errors are passed on as they are, but a successful call can still map to an error,
        // for example when the result list is empty.
        return when (result) {
            is Result.Success -> mapper.mapRetrieveAddressResponse(result.value.results)
            is Result.Error -> error(result.value)
        }
    }
}
