package com.renvalio.consumer.api.repository.model

/**
 * Only isDefault equal to true matches, and the first match wins. An empty list or no match gives
 * null.
 */
fun List<ConsumerAddress>.defaultAddressOrNull() =
    this.find { it.isDefault == true }
