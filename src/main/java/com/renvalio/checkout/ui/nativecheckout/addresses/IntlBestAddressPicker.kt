/*
 * Picks an address by preferring the last one the user selected, whose id is stored in
 * preferences, then the default address, then the first in the list. updateLastSelectedAddress
 * writes that stored id, so later picks follow the user's choice.
 */
package com.renvalio.checkout.ui.nativecheckout.addresses

import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.consumer.api.repository.model.defaultAddressOrNull

class IntlBestAddressPicker(val preferences: RenvaLioPreferences) :
        BestAddressPicker {

    override fun pickBestAddress(addresses: List<ConsumerAddress>): ConsumerAddress? {
        if (addresses.isEmpty()) return null

        val consumerDefaultAddress =
            addresses.defaultAddressOrNull()

        val lastSelectedAddressPersistedId = preferences.lastSelectedAddressId

        val lastSelectedAddressIsInAddresses =
            addresses.any { it.addressId == lastSelectedAddressPersistedId }

        // Example: with ids a, b and c and b stored, this picks b; with z stored and c as default,
        // it picks c; with z stored and no default, it picks a.
        val addressIdToUse = if (lastSelectedAddressIsInAddresses) {
            lastSelectedAddressPersistedId
        } else {
            if (consumerDefaultAddress != null) consumerDefaultAddress.addressId else addresses[0].addressId
        }

        return addresses.firstOrNull { it.addressId == addressIdToUse } ?: addresses[0]
    }

    override fun updateLastSelectedAddress(address: ConsumerAddress) {
       // The address must have a non-null id, or this line throws.
       preferences.updateLastSelectedAddressId(address.addressId!!)
    }
}
