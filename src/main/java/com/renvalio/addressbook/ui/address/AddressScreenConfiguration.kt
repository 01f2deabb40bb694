/*
 * Bundles the geocoding choice, the geocode-error display choice and the screen state for one
 * address screen.
 */
package com.renvalio.addressbook.ui.address

class AddressScreenConfiguration(
    val geocodingAction: GeocodingAction,
    val displayGeocodeError: DisplayGeocodeErrorAction,
    val screenState: ScreenState
)
