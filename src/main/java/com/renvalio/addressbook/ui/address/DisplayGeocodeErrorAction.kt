/*
 * A yes-or-no choice, held in AddressScreenConfiguration, about showing a geocoding error.
 */
package com.renvalio.addressbook.ui.address

sealed class DisplayGeocodeErrorAction {
    object Show : DisplayGeocodeErrorAction()
    object DoNotShow : DisplayGeocodeErrorAction()
}
