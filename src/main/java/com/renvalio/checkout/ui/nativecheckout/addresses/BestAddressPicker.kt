/*
 * Chooses one address from a list and records the user's latest pick.
 */
package com.renvalio.checkout.ui.nativecheckout.addresses

import com.renvalio.consumer.api.repository.model.ConsumerAddress

interface BestAddressPicker {
    fun pickBestAddress(addresses: List<ConsumerAddress>): ConsumerAddress?

    fun updateLastSelectedAddress(address: ConsumerAddress)
}
