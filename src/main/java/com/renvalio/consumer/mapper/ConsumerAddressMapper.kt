@file:JvmName("ConsumerAddressMapper")

package com.renvalio.consumer.mapper

import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.dispatcher.Dispatcher

/**
 * The address as the dispatcher hands it between screens. A missing name becomes "", and
 * isDefault is not carried.
 */
fun ConsumerAddress.toDispatcherAddress() = Dispatcher.AddressBook.Args.Address(
    addressId = addressId,
    addressName = addressName.orEmpty(),
    line1 = line1,
    line2 = line2,
    line3 = line3,
    line4 = line4,
    city = city,
    zipCode = zipCode
)

/**
 * The reverse of toDispatcherAddress. A missing city or postcode becomes "", and isDefault is
 * unknown, so it is null.
 */
fun Dispatcher.AddressBook.Args.Address.toConsumerAddress() = ConsumerAddress(
    addressId = addressId,
    addressName = addressName,
    line1 = line1,
    line2 = line2,
    line3 = line3,
    line4 = line4,
    city = city.orEmpty(),
    zipCode = zipCode.orEmpty(),
    isDefault = null
)
