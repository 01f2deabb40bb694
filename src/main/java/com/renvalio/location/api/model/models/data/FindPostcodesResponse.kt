/*
 * Same shape as FindAddressesResponse but a distinct type, so the compiler keeps the two apart.
 */
package com.renvalio.location.api.model.models.data

data class FindPostcodesResponse(val addresses: List<AddressSuggestion>)
