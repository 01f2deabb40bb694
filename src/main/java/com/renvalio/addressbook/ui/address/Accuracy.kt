/*
 * Two fixed levels of geocoding accuracy, carried by GeocodingAction.Geocode.
 */
package com.renvalio.addressbook.ui.address

sealed class Accuracy {
    object RoofTop : Accuracy()
    object Default : Accuracy()
}
