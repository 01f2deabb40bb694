/*
 * Maps the display-error flag to Show when true and to DoNotShow when false.
 */
package com.renvalio.addressbook.ui.address

import javax.inject.Inject

class ResolveDisplayErrorCodeActionUseCase @Inject constructor() {

    operator fun invoke(displayGeocodingError: Boolean): DisplayGeocodeErrorAction = if (displayGeocodingError) {
        DisplayGeocodeErrorAction.Show
    } else {
        DisplayGeocodeErrorAction.DoNotShow
    }
}
