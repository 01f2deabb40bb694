/*
 * Prepends an entry built from the most recent location search to a list of saved consumer
 * addresses, but only when that search is a valid full delivery address and the feature flag is
 * enabled. The recent search is read on every call, so the result follows whatever search is
 * current at that moment. In every other case the input list comes back unchanged.
 */
package com.renvalio.addressbook.ui.common

import android.content.res.Resources
import com.renvalio.addressbook.ui.R
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.experiment.fullstack.LocationSearchAddressFeature
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider
import javax.inject.Inject

class ValidatedAddressMapper @Inject constructor(
    private val recentSearchManagerProvider: RecentSearchManagerProvider,
    private val locationSearchAddressFeature: LocationSearchAddressFeature,
    private val resources: Resources
) {

    fun addValidatedAddressToConsumerAddresses(consumerAddresses: List<ConsumerAddress>): List<ConsumerAddress> {
        // mostRecentSearch may be null, and then the input list is returned as is.
        val lastSearch = recentSearchManagerProvider.recentSearchManager.mostRecentSearch

        var listOfConsumerAddresses = consumerAddresses
        lastSearch?.let { mostRecentSearch ->
            if (mostRecentSearch.isAValidFullDeliveryAddress() && locationSearchAddressFeature.isFeatureEnabled) {
                // The id stays null and isDefault false because this entry comes from the
                // search, not from consumerAddresses.
                val newAddress = ConsumerAddress(
                    addressId = null,
                    addressName = resources.getString(R.string.your_last_searched_address),
                    line1 = mostRecentSearch.addressLine1,
                    line2 = mostRecentSearch.addressLine2,
                    line3 = mostRecentSearch.addressLine3,
                    line4 = null,
                    city = mostRecentSearch.city,
                    zipCode = mostRecentSearch.postcode,
                    isDefault = false
                )
                // Putting the entry first places it ahead of every saved address, and a new list
                // is built rather than the input being modified.
                listOfConsumerAddresses = listOf(newAddress) + listOfConsumerAddresses
            }
        }

        return listOfConsumerAddresses
    }
}
