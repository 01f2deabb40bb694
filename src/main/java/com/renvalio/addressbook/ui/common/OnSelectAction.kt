/*
 * What happens on selecting an address: return it to the caller, or nothing.
 */
package com.renvalio.addressbook.ui.common

sealed class OnSelectAction {

    object ReturnAddress : OnSelectAction()
    object DoNothing : OnSelectAction()
}
