/*
 * Loading, success with data, or error; the Nothing-typed objects fit any data type through
 * covariance.
 */
package com.renvalio.addressbook.ui.common

sealed class AddressBookUiState<out R> {
    object Loading : AddressBookUiState<Nothing>()

    data class Success<out R>(val data: R) : AddressBookUiState<R>()

    object Error : AddressBookUiState<Nothing>()
}
