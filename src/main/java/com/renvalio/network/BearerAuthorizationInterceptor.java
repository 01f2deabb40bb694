package com.renvalio.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BearerAuthorizationInterceptor implements Interceptor {

    private final AuthStateProvider authStateProvider;

    /**
     * @param authStateProvider used to obtain the user's auth token
     */
    public BearerAuthorizationInterceptor(final AuthStateProvider authStateProvider) {
        this.authStateProvider = authStateProvider;
    }

    /**
     * Checks for the presence of the custom {@link HeaderParams#REQUIRES_BEARER_AUTH} header
     * and, when no auth token is available (see {@link AuthStateProvider}), blocks the request
     * with an http code 418 response instead of adding the auth header.
     */
    @NonNull
    @Override
    public Response intercept(@NonNull final Chain chain) throws IOException {

        // Requests that lack the marker header, or that already carry an Authorization header, are
        // passed on unchanged.
        Headers headers = chain.request().headers();

        // check if the api call needs auth and if we have an Authorization header
        if (headers.get(HeaderParams.REQUIRES_BEARER_AUTH) != null &&
                headers.get(HeaderParams.AUTHORIZATION) == null) {
            Request.Builder newRequestBuilder = chain.request().newBuilder();

            // remove that dummy header, we don't need it after this point
            newRequestBuilder.removeHeader(HeaderParams.REQUIRES_BEARER_AUTH);

            // The token is requested only for marked requests that have no Authorization header.
            String authToken = authStateProvider.getAuthToken();

            // A null or empty token stops the request here. chain.proceed is never called, and the
            // caller receives a local 418 response. A "NOOP" token passes this check.
            if (authToken != null && !authToken.isEmpty()) {
                newRequestBuilder.addHeader(HeaderParams.AUTHORIZATION,
                        String.format(HeaderParams.BEARER, authToken));
                return chain.proceed(newRequestBuilder.build());
            } else {
                return InterceptorUtils.blockedResponse(chain, this);
            }
        } else {
            return chain.proceed(chain.request());
        }
    }

}
