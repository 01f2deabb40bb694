/*
 * Carries the outcome of an address update: the Address on success, or the RetrofitError handed to
 * ApiResponseEvent, leaving the address null.
 */
package com.renvalio.api.events.consumer;

import com.renvalio.api.data.consumer.Address;
import com.renvalio.api.events.ApiResponseEvent;

import retrofit.RetrofitError;

public class UpdateAddressEvent extends ApiResponseEvent {

    private final Address address;

    public UpdateAddressEvent(Address address) {
        this.address = address;
    }

    public UpdateAddressEvent(RetrofitError error) {
        super(error);
        this.address = null;
    }

    public Address getAddress() {
        return address;
    }
}
