/*
 * Events a fragment raises: a request to reload the addresses, or a back press.
 */
package com.renvalio.addressbook.ui.common

sealed class FragmentEvent {
    object RefreshAddresses : FragmentEvent()
    object BackPressed : FragmentEvent()
}
