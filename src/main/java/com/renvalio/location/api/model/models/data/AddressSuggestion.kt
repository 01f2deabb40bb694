/*
 * Holds one suggestion entry with an id, an AddressType kind, its text, highlight and description.
 */
package com.renvalio.location.api.model.models.data

data class AddressSuggestion(
    val id: String,
    val type: AddressType,
    val text: String,
    val highlight: String,
    val description: String
)
