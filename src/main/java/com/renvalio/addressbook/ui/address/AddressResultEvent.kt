/*
 * Outcomes of an address change: an update or an add carries the resulting Dispatcher address, and
 * a delete carries no data.
 */
package com.renvalio.addressbook.ui.address

import com.renvalio.dispatcher.Dispatcher

sealed class AddressResultEvent {
    data class OnResultUpdate(val address: Dispatcher.AddressBook.Args.Address) : AddressResultEvent()
    data class OnResultAdd(val address: Dispatcher.AddressBook.Args.Address) : AddressResultEvent()
    object OnResultDelete : AddressResultEvent()
}
