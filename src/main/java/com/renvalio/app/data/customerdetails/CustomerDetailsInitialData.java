package com.renvalio.app.data.customerdetails;

import com.renvalio.api.data.consumer.AddressResponse;
import com.renvalio.api.data.consumer.UserDetails;

/**
 * What the customer details screen loads before it shows: the user's details, saved addresses and
 * whether the terms are accepted.
 */
public class CustomerDetailsInitialData {

    private final UserDetails userDetails;
    private final AddressResponse addressResponse;
    private final boolean acceptedTerms;

    public CustomerDetailsInitialData(UserDetails userDetails, AddressResponse addressResponse, boolean acceptedTerms) {
        this.userDetails = userDetails;
        this.addressResponse = addressResponse;
        this.acceptedTerms = acceptedTerms;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public AddressResponse getAddressResponse() {
        return addressResponse;
    }

    public boolean hasAcceptedTerms() {
        return acceptedTerms;
    }
}
