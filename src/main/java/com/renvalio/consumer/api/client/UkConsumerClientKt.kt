/*
 * Converts UK service models into repository models. An addresses response becomes a
 * ConsumerAddressesInfo by mapping each UkAddress in order, and a UkConsumer becomes a Consumer.
 * Both conversions are pure functions with no shared state.
 */
@file:JvmName("UkConsumerClientKt")

package com.renvalio.consumer.api.client

import androidx.annotation.VisibleForTesting
import com.renvalio.consumer.api.repository.model.Consumer
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.consumer.api.repository.model.ConsumerAddressesInfo
import com.renvalio.consumer.api.service.model.UkAddress
import com.renvalio.consumer.api.service.model.UkAddressesResponse
import com.renvalio.consumer.api.service.model.UkConsumer

internal fun UkAddressesResponse.toAddressesInfo() = ConsumerAddressesInfo(
    addresses = this.addresses.mapAddresses()
)

private fun List<UkAddress>.mapAddresses() = map {
    // Arguments are positional. The first and sixth fields are always null here, and each of the
    // three address lines passes through mapAddressLine.
    ConsumerAddress(
        null,
        it.addressName,
        mapAddressLine(it.line1),
        mapAddressLine(it.line2),
        mapAddressLine(it.line3),
        null,
        it.city,
        it.zipCode,
        it.isDefault
    )
}

/**
 * The name joins the first and last names with a space and then trims, so an empty last name gives
 * "Ann" rather than "Ann ". A missing phone number becomes an empty string.
 */
@VisibleForTesting
fun UkConsumer.toConsumer(): Consumer = Consumer(
    id = id,
    name = "$firstName $lastName".trim(),
    createdDate = createdDate,
    emailAddress = emailAddress,
    phoneNumber = phoneNumber.orEmpty(),
    dateOfBirth = dateOfBirth,
    termsAndConditionsId = termsAndConditionsId,
    consumerStatus = consumerStatus
)
