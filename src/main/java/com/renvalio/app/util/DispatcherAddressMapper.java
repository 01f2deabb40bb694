/*
 * Converts addresses between the consumer API Address type and the Dispatcher.AddressBook.Args
 * types, in both directions, for single addresses and for lists. Each list overload loops over its
 * input and calls the matching single-address overload for every element. Null or empty input
 * gives null instead of an empty result.
 */
package com.renvalio.app.util;

import com.renvalio.api.data.consumer.Address;
import com.renvalio.app.wrapper.AddressListWrapper;
import com.renvalio.dispatcher.Dispatcher;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

@Deprecated
public class DispatcherAddressMapper {

    @Nullable
    public Dispatcher.AddressBook.Args.AddressWrapper map(List<Address> addresses) {
        if (addresses == null) {
            return null;
        }

        if (addresses.isEmpty()) {
            return null;
        }

        List<Dispatcher.AddressBook.Args.Address> dispatcherAddresses = new ArrayList<>();
        for (Address address : addresses) {
            // The single-address overload returns null for a null address or one with no name, and
            // that null is added as a list entry, not skipped.
            dispatcherAddresses.add(map(address));
        }

        Dispatcher.AddressBook.Args.AddressWrapper addressWrapper = null;
        // Because null entries are kept, this list is non-empty whenever the input was, so the
        // wrapper is always built at this point.
        if (!dispatcherAddresses.isEmpty()) {
            addressWrapper = new Dispatcher.AddressBook.Args.AddressWrapper(dispatcherAddresses);
        }

        return addressWrapper;
    }

    @Nullable
    public Dispatcher.AddressBook.Args.Address map(Address address) {

        if (address == null) {
            return null;
        }

        if (address.getAddressName() == null) {
            return null;
        }

        Dispatcher.AddressBook.Args.Address dispatcherAddress = null;

        // When a zipcode is present and the city is null, the zipcode goes in the seventh
        // constructor argument and the null city in the eighth; every other case passes city then
        // zipcode.
        if (address.getZipCode() != null && address.getCity() == null) {
            dispatcherAddress = new Dispatcher.AddressBook.Args.Address(address.getAddressId(),
                    address.getAddressName(),
                    address.getLine1(),
                    address.getLine2(),
                    address.getLine3(),
                    address.getLine4(),
                    address.getZipCode(),
                    address.getCity()
            );
        } else {
            dispatcherAddress = new Dispatcher.AddressBook.Args.Address(address.getAddressId(),
                    address.getAddressName(),
                    address.getLine1(),
                    address.getLine2(),
                    address.getLine3(),
                    address.getLine4(),
                    address.getCity(),
                    address.getZipCode()
            );

        }

        return dispatcherAddress;
    }

    @Nullable
    public Address map(Dispatcher.AddressBook.Args.Address address) {
        Address theAddress = null;
        if (address != null) {
            // This direction always passes city then zipcode, whatever values they hold.
            theAddress = new Address(address.getAddressId(),
                    address.getAddressName(),
                    address.getLine1(),
                    address.getLine2(),
                    address.getLine3(),
                    address.getLine4(),
                    address.getCity(),
                    address.getZipCode()
            );
        }

        return theAddress;
    }

    @Nullable
    public AddressListWrapper map(Dispatcher.AddressBook.Args.AddressWrapper addressWrapper) {

        if (addressWrapper == null) {
            return null;
        }

        // A wrapper with a null or empty address list maps to null, not to an empty
        // AddressListWrapper.
        if (addressWrapper.getAddresses() == null || addressWrapper.getAddresses().isEmpty()) {
            return null;
        }

        List<Address> addresses = new ArrayList<>();
        for (Dispatcher.AddressBook.Args.Address address : addressWrapper.getAddresses()) {
            // Null entries in the wrapper's list become null entries in the result.
            addresses.add(map(address));
        }

        return new AddressListWrapper(addresses);
    }

}
