/*
 * Gives the address screen its mode: a blank add, an add prefilled from partial data where only
 * the postcode must be given, or editing an existing ConsumerAddress.
 */
package com.renvalio.addressbook.ui.address

import com.renvalio.consumer.api.repository.model.ConsumerAddress

sealed class ScreenState {
    object Add : ScreenState()

    data class AddAndPrepopulate(
        val addressLine1: String? = null,
        val addressLine2: String? = null,
        val addressLine3: String? = null,
        val city: String? = null,
        val postCode: String,
    ) : ScreenState()

    data class Edit(val consumerAddress: ConsumerAddress) : ScreenState()
}
