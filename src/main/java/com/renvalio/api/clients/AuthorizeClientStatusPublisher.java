package com.renvalio.api.clients;

import com.squareup.otto.Bus;

/**
 * Posts the authorize client's status changes on the bus.
 */
public class AuthorizeClientStatusPublisher {

    private final Bus bus;

    public AuthorizeClientStatusPublisher(Bus bus) {
        this.bus = bus;
    }
}
