/*
 * Indexes geocoder address components by every recognised type they carry, so the base parser's
 * lookups can work on that map. It changes two lookups: the city prefers the postal town before
 * the base rule, and the street number or building falls back to the premise when the base lookup
 * finds nothing.
 */
package com.renvalio.location.ui.autocomplete

import com.renvalio.location.api.geo.service.model.AddressComponent
import com.renvalio.location.network.Type
import com.renvalio.location.network.api.data.geolocator.GeolocatorResultParser

import javax.inject.Inject

class GooglePlacesApiResultParser @Inject constructor() : GeolocatorResultParser() {

    override fun getCity(addressComponentMap: Map<Type, AddressComponent>): String? =
        addressComponentMap[Type.POSTAL_TOWN]?.longName ?: super.getCity(addressComponentMap)

    override fun getMapOfAddressComponents(addressComponents: List<AddressComponent>?): Map<Type, AddressComponent> =
        when (addressComponents) {
            null -> emptyMap()
            else -> {
                // Components with no type that Type.fromString recognises are dropped. Each
                // recognised type then maps to its component, and when two components share a
                // type, toMap keeps the later one.
                addressComponents.filter { (it.types.mapNotNull { type -> Type.fromString(type) }).any { type -> Type.values().contains(type) } }
                    .flatMap { component -> component.types.mapNotNull { type -> Type.fromString(type) }.map { type -> type to component } }
                    .toMap()
            }
        }

    override fun getStreetNumberOrBuilding(addressComponentMap: Map<Type, AddressComponent>): String? =
        super.getStreetNumberOrBuilding(addressComponentMap) ?: addressComponentMap[Type.PREMISE]?.longName
}
