/*
 * Holds the post code to search, an optional address id and an in-progress flag.
 */
package com.renvalio.location.ui.locationsearch.model

data class AddressSearchQuery(
    val postCode: String,
    val addressId: String? = "",
    val addressSearchInProgress: Boolean = false
)
