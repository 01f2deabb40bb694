/*
 * Lists the address screen events the tracker can record. All are singletons except
 * ValidationError, whose message becomes the event label.
 */
package com.renvalio.addressbook.ui.address.tracking

sealed class AddressTrackingEvent {
    object ScreenView : AddressTrackingEvent()
    object HelpPostCode : AddressTrackingEvent()
    object Success : AddressTrackingEvent()
    object Error : AddressTrackingEvent()
    object Cancel : AddressTrackingEvent()
    object DeleteSuccess : AddressTrackingEvent()
    object DeleteError : AddressTrackingEvent()
    data class ValidationError(val errorMessage: String) : AddressTrackingEvent()
}
