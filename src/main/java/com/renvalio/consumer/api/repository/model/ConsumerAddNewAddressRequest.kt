/*
 * Describes a new address: name, city and zip code are required, and the four street lines may be
 * null.
 */
package com.renvalio.consumer.api.repository.model

data class ConsumerAddNewAddressRequest(
    val addressName: String,
    val line1: String?,
    val line2: String?,
    val line3: String?,
    val line4: String?,
    val city: String,
    val zipCode: String
)
