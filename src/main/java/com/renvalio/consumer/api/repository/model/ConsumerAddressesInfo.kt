/*
 * Wraps a list of addresses, and defaultAddressOrNull picks the one marked as default.
 */
package com.renvalio.consumer.api.repository.model

data class ConsumerAddressesInfo(
    val addresses: List<ConsumerAddress>
)
