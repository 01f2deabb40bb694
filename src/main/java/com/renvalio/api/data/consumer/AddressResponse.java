package com.renvalio.api.data.consumer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The consumer's address book. DefaultAddress holds the AddressId of the default address.
 */
public class AddressResponse {

    @SerializedName("DefaultAddress")
    private Integer defaultAddressId;
    @SerializedName("Addresses")
    private List<Address> addresses;

    public Integer getDefaultAddressId() {
        return defaultAddressId;
    }

    public List<Address> getAddresses() {
        return addresses;
    }
}
