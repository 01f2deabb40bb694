/*
 * Whether an address must be geocoded for validation or not.
 */
package com.renvalio.addressbook.ui.common

sealed class GeocodeAction {
    object Geocode : GeocodeAction()
    object DoNothing : GeocodeAction()
}
