/*
 * Header names and the bearer format string shared by the interceptors. BEARER is a String.format
 * pattern, so token "abc" yields "Bearer abc". REQUIRES_BEARER_AUTH and PERSONALISATION are marker
 * headers that ask the bearer and personalisation interceptors for the user token; those
 * interceptors remove them before the request is sent. GA_CLIENT_ID and GA_PROPERTY_ID share the
 * "x-je-exp-" prefix that ExperimentsRequestInterceptor puts on experiment headers.
 */
package com.renvalio.network;

public final class HeaderParams {
    public static final String BEARER = "Bearer %s";
    public static final String AUTHORIZATION = "Authorization";
    public static final String REQUIRES_BEARER_AUTH = "Requires-Bearer-Auth";
    public static final String AUTH_TOKEN = "Auth-Token";
    public static final String APPLICATION_ID = "Application-Id";
    public static final String APPLICATION_VERSION = "Application-Version";
    public static final String ANDROID_REST_CLIENT = "x-je-android-rest-client";
    public static final String ACCEPT_CHARSET = "Accept-Charset";
    public static final String ACCEPT_LANGUAGE = "Accept-Language";
    public static final String ACCEPT = "Accept";
    public static final String ANONYMOUS_USER = "x-je-auser";
    public static final String CONVERSATION = "x-je-conversation";
    public static final String USER_AGENT = "User-Agent";
    public static final String HOST = "Host";
    public static final String ACCEPT_VERSION = "Accept-Version";
    public static final String ACCEPT_TENANT = "Accept-Tenant";
    public static final String SESSION = "x-je-session";

    /** Header parameter used specifically to determine which variant of the app is being used */
    public static final String APPLICATION_VARIANT = "x-je-applicationvariant";
    public static final String GA_CLIENT_ID = "x-je-exp-ga-client-id";
    public static final String GA_PROPERTY_ID = "x-je-exp-ga-property-id";
    public static final String SCREEN_NAME = "screen_name";
    /** Marker header for requests that should carry the user's auth token when one is available */
    public static final String PERSONALISATION = "Personalisation";
}
