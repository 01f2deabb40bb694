/*
 * Carries the outcome of an address-list request: the AddressResponse on success, or the
 * RetrofitError handed to ApiResponseEvent.
 */
package com.renvalio.api.events.consumer;

import com.renvalio.api.data.consumer.AddressResponse;
import com.renvalio.api.events.ApiResponseEvent;

import retrofit.RetrofitError;

public class GetAddressesEvent extends ApiResponseEvent {

    private final AddressResponse addressResponse;

    public GetAddressesEvent(AddressResponse addressResponse) {
        this.addressResponse = addressResponse;
    }

    public GetAddressesEvent(RetrofitError error) {
        super(error);
        // Null marks the error case, so getAddressResponse returns null after any failed request.
        this.addressResponse = null;
    }

    public AddressResponse getAddressResponse() {
        return addressResponse;
    }
}
