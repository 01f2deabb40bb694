/*
 * Extension functions that map a displayed address onto consumer API request and model types and
 * onto dispatcher address arguments, plus a helper that forces an exhaustive when.
 */
package com.renvalio.addressbook.ui.common

import com.renvalio.addressbook.ui.address.DisplayAddress
import com.renvalio.consumer.api.repository.model.ConsumerAddNewAddress
import com.renvalio.consumer.api.repository.model.ConsumerAddNewAddressRequest
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.dispatcher.Dispatcher

/**
 * Copies the display fields and renames postCode to zipCode; the request carries no id.
 */
fun DisplayAddress.toAddNewAddressRequest(): ConsumerAddNewAddressRequest = ConsumerAddNewAddressRequest(
    addressName = addressName,
    line1 = line1,
    line2 = line2,
    line3 = line3,
    line4 = line4,
    city = city,
    zipCode = postCode,
)

/**
 * Takes the id from the newly created address and every other field from the display address.
 */
fun ConsumerAddNewAddress.toDispatcherAddress(displayAddress: DisplayAddress) = Dispatcher.AddressBook.Args.Address(
    addressId = this.addressId,
    addressName = displayAddress.addressName,
    line1 = displayAddress.line1,
    line2 = displayAddress.line2,
    line3 = displayAddress.line3,
    line4 = displayAddress.line4,
    city = displayAddress.city,
    zipCode = displayAddress.postCode,
)

/**
 * Keeps the existing address's id and default flag and replaces the rest with the edited fields.
 */
fun DisplayAddress.toUpdateAddress(consumerAddress: ConsumerAddress) = ConsumerAddress(
    addressId = consumerAddress.addressId,
    addressName = addressName,
    line1 = line1,
    line2 = line2,
    line3 = line3,
    line4 = line4,
    city = city,
    zipCode = postCode,
    isDefault = consumerAddress.isDefault,
)

/**
 * Turns a when-statement into an expression so that the compiler checks it is exhaustive.
 */
val <T> T.exhaustive: T
    get() = this
