/*
 * Two states for the address view: showing progress or showing content.
 */
package com.renvalio.addressbook.ui.common

sealed class AddressUiState {
    object ShowProgress : AddressUiState()
    object ShowContent : AddressUiState()
}
