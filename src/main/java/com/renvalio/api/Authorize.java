package com.renvalio.api;

/**
 * The legacy client that holds the API authorization for the scoped components. The components
 * hand it on; the calls themselves now go through the authorization module's own clients.
 */
public interface Authorize {
}
