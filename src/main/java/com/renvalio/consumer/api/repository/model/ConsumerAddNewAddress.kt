/*
 * Wraps one nullable address id, so readers must handle a missing id.
 */
package com.renvalio.consumer.api.repository.model

data class ConsumerAddNewAddress(
    val addressId: Int?
)
