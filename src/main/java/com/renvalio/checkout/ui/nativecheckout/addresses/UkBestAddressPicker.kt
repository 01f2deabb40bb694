/*
 * Picks the address whose postcode best matches the most recent location search. It tries an exact
 * postcode match first, then a match on all but the last three characters, then the default
 * address or the first in the list. Nothing is stored, so updateLastSelectedAddress does nothing
 * and the result changes only with the recent search.
 */
package com.renvalio.checkout.ui.nativecheckout.addresses

import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.consumer.api.repository.model.defaultAddressOrNull
import com.renvalio.location.api.recentsearch.RecentSearchManager
import java.util.Locale

class UkBestAddressPicker(
    private val searchManager: RecentSearchManager
) : BestAddressPicker {

    private fun isPostcodeLongEnough(postcode: String?) = !postcode.isNullOrEmpty() && postcode.length >= 5

    /**
     * Upper-cases the postcode and strips its spaces, so "sw1a 1aa" and "SW1A1AA" compare equal.
     */
    private fun String.normalizePostcode() = this.uppercase(Locale.ROOT).replace(" ", "")

    override fun pickBestAddress(addresses: List<ConsumerAddress>): ConsumerAddress? {
        if (addresses.isEmpty()) return null

        val mostRecentSearch = searchManager.mostRecentSearch
        val postcodeOfMostRecentSearchNormalised = mostRecentSearch?.postcode?.normalizePostcode()

        // With no recent search the target is null, and addresses with empty zip codes are
        // skipped, so nothing matches here.
        val matchingPostcodeAddress = addresses.firstOrNull { addr ->
            !addr.zipCode.isNullOrEmpty() && addr.zipCode?.normalizePostcode() == postcodeOfMostRecentSearchNormalised
        }

        if (matchingPostcodeAddress != null) {
            return matchingPostcodeAddress
        }

        if (postcodeOfMostRecentSearchNormalised != null && isPostcodeLongEnough(postcodeOfMostRecentSearchNormalised)) {
            // Example: SW1A1AA becomes SW1A, which any zip starting with SW1A matches. Postcodes
            // shorter than five characters skip this step.
            val lengthToOmit = 3
            val relatedPostcodePart = postcodeOfMostRecentSearchNormalised.dropLast(lengthToOmit)

            val firstAddressMatchingRelatedPostcode = addresses.firstOrNull { addr ->
                !addr.zipCode.isNullOrEmpty() && addr.zipCode?.normalizePostcode()?.startsWith(relatedPostcodePart) == true
            }

            if (firstAddressMatchingRelatedPostcode != null) {
                return firstAddressMatchingRelatedPostcode
            }
        }

        return addresses.defaultAddressOrNull() ?: addresses[0]
    }

    override fun updateLastSelectedAddress(address: ConsumerAddress) {
        // Nothing is persisted; the choice is derived from the most recent search
    }
}
