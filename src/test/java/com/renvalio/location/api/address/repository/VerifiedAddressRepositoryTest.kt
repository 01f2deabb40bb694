/*
 * Checks VerifiedAddressRepository against fixed Loqate find items. Each test builds a repository
 * whose LoqateAddressApi answers every call by running one item list through the real
 * LoqateAddressApiMapper. It then calls one repository method and compares the whole Result. A
 * postcode lookup is expected to drop items of any other type and to carry id, type, text,
 * highlight and description across in that order. A list holding an item with an error field is
 * expected to come back as Result.Error(AddressError.Api).
 */
package com.renvalio.location.api.address.repository

import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.location.api.address.client.LoqateAddressApi
import com.renvalio.location.api.address.client.LoqateAddressApiMapper
import com.renvalio.location.api.address.repository.error.AddressError
import com.renvalio.location.api.model.models.apidata.ApiFindAddressItem
import com.renvalio.location.api.model.models.apidata.ApiRetrieveAddressItem
import com.renvalio.location.api.model.models.data.AddressSuggestion
import com.renvalio.location.api.model.models.data.AddressType
import com.renvalio.utilities.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * UK address lookup: the Loqate items a lookup answers, mapped and filtered the way the
 * address suggestions screen receives them.
 */
class VerifiedAddressRepositoryTest {

    private val mapper = LoqateAddressApiMapper()

    /**
     * The same items answer both find calls whatever query or postcode id is passed, so the list
     * alone fixes what the repository sees; retrieve echoes the requested id back in a single
     * item.
     */
    private fun repositoryAnswering(items: List<ApiFindAddressItem>) = VerifiedAddressRepository(
        addressApi = object : LoqateAddressApi {
            override suspend fun findPostcodes(query: String) = mapper.mapFindPostcodesResponse(items)
            override suspend fun findAddressesForPostcodeId(postcodeId: String) = mapper.mapFindAddressesResponse(items)
            override suspend fun retrieveAddressWithLocationById(addressId: String) =
                mapper.mapRetrieveAddressResponse(listOf(ApiRetrieveAddressItem(id = addressId)))
        },
        coroutinesContext = DefaultCoroutineContexts
    )

    @Test
    fun postcodeLookupKeepsOnlyPostcodeSuggestionsMapped() = runBlocking {
        val repository = repositoryAnswering(listOf(
            ApiFindAddressItem(id = "PC1", type = "Postcode", text = "EC4M 7RF", highlight = "0-4", description = "City of London - 3 Addresses"),
            ApiFindAddressItem(id = "ST1", type = "Street", text = "Fleet Street", description = "London")
        ))

        val result = repository.findPostcodes("EC4M")

        assertEquals(
            Result.Success(listOf(AddressSuggestion("PC1", AddressType.Postcode, "EC4M 7RF", "0-4", "City of London - 3 Addresses"))),
            result
        )
    }

    @Test
    fun anErrorItemBecomesAnApiError() = runBlocking {
        val repository = repositoryAnswering(listOf(
            ApiFindAddressItem(error = "2", description = "Unknown key", cause = "The key you are using to access the service was not found.", resolution = "Check the key")
        ))

        val result = repository.findAddressesForPostcodeId("PC1")

        // The expected error carries no text, so the item's description, cause and resolution are
        // not expected to reach the caller.
        assertEquals(Result.Error(AddressError.Api), result)
    }
}
