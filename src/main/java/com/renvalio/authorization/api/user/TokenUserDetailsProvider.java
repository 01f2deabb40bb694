package com.renvalio.authorization.api.user;

/**
 * Gives the details of the signed-in user as read from their token.
 */
public interface TokenUserDetailsProvider {

    TokenUserDetails getTokenUserDetails();
}
