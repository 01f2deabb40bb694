package com.renvalio.app.wrapper;

import com.renvalio.api.data.consumer.Address;

import java.util.List;

/**
 * The consumer's addresses as one value, as the address book screens hand them on.
 */
public class AddressListWrapper {

    private final List<Address> addresses;

    public AddressListWrapper(List<Address> addresses) {
        this.addresses = addresses;
    }

    public List<Address> getAddresses() {
        return addresses;
    }
}
