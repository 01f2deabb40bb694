/*
 * Wraps a list of AddressSuggestion entries as a single response value.
 */
package com.renvalio.location.api.model.models.data

data class FindAddressesResponse(val addresses: List<AddressSuggestion>)
