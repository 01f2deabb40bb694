/*
 * Event for a finished add-address call: the returned Address on success, or the error with a null
 * address.
 */
package com.renvalio.api.events.consumer;

import com.renvalio.api.data.consumer.Address;
import com.renvalio.api.events.ApiResponseEvent;

import retrofit.RetrofitError;

public class AddAddressEvent extends ApiResponseEvent {

    private final Address address;

    public AddAddressEvent(Address address) {
        this.address = address;
    }

    /**
     * getAddress returns null after this constructor.
     */
    public AddAddressEvent(RetrofitError error) {
        super(error);
        this.address = null;
    }

    public Address getAddress() {
        return address;
    }
}
