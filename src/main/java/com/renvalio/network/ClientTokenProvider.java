package com.renvalio.network;

public interface ClientTokenProvider {

    /**
     * Null-Object pattern for the client
     */
    ClientTokenProvider NOOP = new ClientTokenProvider() {
        @Override
        public String getClientToken() {
            return "NOOP";
        }
        @Override
        public void destroyCachedToken() { }
    };

    /**
     * Returns the client token sent as a bearer token.
     * @return the client token string
     */
    String getClientToken();

    /**
     * Destroys the cached client token, e.g. when API calls fail due to an invalid auth header
     */
    void destroyCachedToken();
}
