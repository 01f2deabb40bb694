/*
 * Defines the address book tracking events; a screen view is the only one.
 */
package com.renvalio.addressbook.ui.addressbook.tracking

sealed class AddressBookTrackingEvent {

    object ScreenView : AddressBookTrackingEvent()
}
