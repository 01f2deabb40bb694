/*
 * Suspend lookups for a three-step address search: postcode suggestions for text, addresses under
 * a postcode id, then one address with its location by id; failures come back as Throwable errors.
 */
package com.renvalio.location.api.address.client

import com.renvalio.location.api.model.models.data.FindAddressesResponse
import com.renvalio.location.api.model.models.data.FindPostcodesResponse
import com.renvalio.location.api.model.models.data.RetrieveAddressResponse
import com.renvalio.utilities.result.Result

interface LoqateAddressApi {
    suspend fun findPostcodes(query: String): Result<Throwable, FindPostcodesResponse>
    suspend fun findAddressesForPostcodeId(postcodeId: String): Result<Throwable, FindAddressesResponse>
    suspend fun retrieveAddressWithLocationById(addressId: String): Result<Throwable, RetrieveAddressResponse>
}
