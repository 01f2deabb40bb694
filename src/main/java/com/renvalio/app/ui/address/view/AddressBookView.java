/*
 * Declares the operations an address book screen exposes. These are paired show and hide calls for
 * progress, the address list, the add button and the empty state, plus selecting, adding or
 * editing an address, where adding and editing are told whether a geocodeable address is required.
 */
package com.renvalio.app.ui.address.view;

import com.renvalio.api.data.consumer.Address;

import java.util.List;

public interface AddressBookView {

    void showProgress();
    void hideProgress();

    void showAddressBook(List<Address> addresses);
    void hideAddressBook();

    void showAddNewAddressButton();
    void hideAddNewAddressButton();

    void showEmptyAddresses();
    void hideEmptyAddresses();

    void selectAddress(Address address);
    void addAddress(Boolean requireGeocodeableAddress);
    void editAddress(Address address, Boolean requireGeocodeableAddress);
}
