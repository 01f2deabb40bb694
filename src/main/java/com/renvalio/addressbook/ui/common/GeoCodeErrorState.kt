/*
 * Whether the geocoding error should be shown or hidden.
 */
package com.renvalio.addressbook.ui.common

sealed class GeoCodeErrorState {

    object Show : GeoCodeErrorState()
    object Hide : GeoCodeErrorState()
}
