/*
 * Reads the user's auth token and login state. NOOP reports the user as logged out on both checks,
 * yet both token getters return the non-empty string "NOOP".
 */
package com.renvalio.network;

public interface AuthStateProvider {

    AuthStateProvider NOOP = new AuthStateProvider() {

        @Override
        public String getAuthToken() {
            return "NOOP";
        }

        @Override
        public String peekAuthToken() {
            return "NOOP";
        }

        @Override
        public boolean isLoggedInSocial() {
            return false;
        }

        @Override
        public boolean isUserLoggedIn() {
            return false;
        }
    };

    String getAuthToken();

    String peekAuthToken();

    boolean isLoggedInSocial();

    boolean isUserLoggedIn();
}
