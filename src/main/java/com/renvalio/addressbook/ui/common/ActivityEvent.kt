/*
 * Events for the hosting activity: open the editor for an existing or new address, return a chosen
 * address with its action, or cancel.
 */
package com.renvalio.addressbook.ui.common

import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.dispatcher.Dispatcher

sealed class ActivityEvent {
    data class OnEditAddress(
        val consumerAddress: ConsumerAddress,
        val requireGeocodeableAddress: Boolean,
    ) : ActivityEvent()

    data class OnNewAddress(
        val requireGeocodeableAddress: Boolean,
    ) : ActivityEvent()

    data class OnActivityResultOk(
        val address: Dispatcher.AddressBook.Args.Address,
        val action: Dispatcher.AddressBook.Args.AddressAction,
    ) : ActivityEvent()

    /**
     * Records whether no selectable address was available when the flow was cancelled.
     */
    data class Cancelled(
        val noSelectableAddressAvailable: Boolean,
    ) : ActivityEvent()
}
