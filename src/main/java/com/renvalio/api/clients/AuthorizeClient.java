/*
 * Keeps the authorization header value, status publisher, Retrofit 1 adapter, tenant and crash
 * logger that its constructor receives. It declares no methods, because Authorize declares none.
 * An instance only carries these values to whatever receives it as an Authorize.
 */
package com.renvalio.api.clients;

import com.renvalio.api.Authorize;
import com.renvalio.logging.CrashLogger;

import retrofit.RestAdapter;

/**
 * Authorize on the Retrofit 1 adapter, with the API's authorization and tenant header values.
 */
public class AuthorizeClient implements Authorize {

    private final String authorizationHeader;
    private final AuthorizeClientStatusPublisher authorizeClientStatusPublisher;
    private final RestAdapter restAdapter;
    private final String tenant;
    private final CrashLogger crashLogger;

    public AuthorizeClient(String authorizationHeader, AuthorizeClientStatusPublisher authorizeClientStatusPublisher,
                           RestAdapter restAdapter, String tenant, CrashLogger crashLogger) {
        this.authorizationHeader = authorizationHeader;
        this.authorizeClientStatusPublisher = authorizeClientStatusPublisher;
        this.restAdapter = restAdapter;
        this.tenant = tenant;
        this.crashLogger = crashLogger;
    }
}
