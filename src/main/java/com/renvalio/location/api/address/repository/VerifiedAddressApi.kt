/*
 * Declares suspending address lookups, each returning a Result that holds either an AddressError
 * or the data: suggestions for a postcode query, suggestions under a postcode id, and one
 * ValidatedAddress by id.
 */
package com.renvalio.location.api.address.repository

import com.renvalio.location.api.address.repository.error.AddressError
import com.renvalio.location.api.model.models.data.AddressSuggestion
import com.renvalio.location.api.model.models.data.ValidatedAddress
import com.renvalio.utilities.result.Result

interface VerifiedAddressApi {

    suspend fun findAddressesForPostcodeId(id: String): Result<AddressError, List<AddressSuggestion>>

    suspend fun findPostcodes(query: String): Result<AddressError, List<AddressSuggestion>>

    suspend fun retrieveAddressWithLocation(id: String): Result<AddressError, ValidatedAddress>
}
