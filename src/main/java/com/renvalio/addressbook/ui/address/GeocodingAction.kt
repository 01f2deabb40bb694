/*
 * Either geocode at a given Accuracy or skip geocoding, as recorded in AddressScreenConfiguration.
 */
package com.renvalio.addressbook.ui.address

sealed class GeocodingAction {
    data class Geocode(val accuracy: Accuracy) : GeocodingAction()
    object DoNothing : GeocodingAction()
}
