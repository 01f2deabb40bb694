/*
 * Closed set of five singleton kinds, so a when over AddressType can cover every case without an
 * else branch.
 */
package com.renvalio.location.api.model.models.data

sealed class AddressType {
    object Address : AddressType()
    object Postcode : AddressType()
    object Street : AddressType()
    object BuildingName : AddressType()
    object Other : AddressType()
}
