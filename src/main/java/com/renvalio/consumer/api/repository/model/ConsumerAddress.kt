package com.renvalio.consumer.api.repository.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * addressId is null for UK addresses, which the UK service sends without an id. isDefault is null
 * when a single address is returned on its own and carries no default information. Parcelable,
 * so screens can hand an address on in a bundle.
 */
@Parcelize
data class ConsumerAddress(
    val addressId: Int?,
    val addressName: String?,
    val line1: String?,
    val line2: String?,
    val line3: String?,
    val line4: String?,
    val city: String,
    val zipCode: String,
    val isDefault: Boolean?
) : Parcelable

/**
 * Only isDefault equal to true matches, and the first match wins. An empty list or no match gives
 * null.
 */
fun List<ConsumerAddress>.defaultAddressOrNull() =
    this.find { it.isDefault == true }
