/*
 * Failure signals, one each for adding, updating and deleting an address.
 */
package com.renvalio.addressbook.ui.address

sealed class ErrorEvent {
    object AddNewAddressError : ErrorEvent()
    object UpdateAddressError : ErrorEvent()
    object DeleteAddressError : ErrorEvent()
}
