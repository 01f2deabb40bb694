/*
 * Lists three geolocation accuracy settings, declared in order from DISABLED to ROOFTOP_ACCURACY.
 */
package com.renvalio.checkout.ui.nativecheckout.model

enum class GeolocationAccuracy {

    DISABLED,

    DEFAULT,

    ROOFTOP_ACCURACY

}
