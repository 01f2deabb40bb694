package com.renvalio.network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * Adds the user's bearer token to requests marked with the Personalisation header. Unlike
 * BearerAuthorizationInterceptor it never blocks a request.
 */
public class PersonalisationInterceptor implements Interceptor {

    private final AuthStateProvider authStateProvider;

    public PersonalisationInterceptor(final AuthStateProvider authStateProvider) {
        this.authStateProvider = authStateProvider;
    }

    @NotNull
    private Response retryWithoutAuthorization(@NonNull final Chain chain,
                                               Request request) throws IOException {
        Response response = chain.proceed(request);
        // A 400 triggers exactly one retry, built from the given request without Authorization,
        // even when no token was added. Any other status is returned as is.
        if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            // The first response is closed before the call makes a second request.
            response.close();
            response = chain.proceed(request
                    .newBuilder()
                    .removeHeader(HeaderParams.AUTHORIZATION)
                    .build()
            );
        }

        return response;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull final Chain chain) throws IOException {
        Headers headers = chain.request().headers();

        // check if the api call asks for personalisation and if we have an Authorization header
        if (headers.get(HeaderParams.PERSONALISATION) != null &&
                headers.get(HeaderParams.AUTHORIZATION) == null) {
            Request.Builder newRequestBuilder = chain.request().newBuilder();

            // remove that dummy header, we don't need it after this point
            newRequestBuilder.removeHeader(HeaderParams.PERSONALISATION);

            String authToken = authStateProvider.getAuthToken();

            // With a null or empty token the request still goes out, just without an Authorization
            // header.
            if (authToken != null && !authToken.isEmpty()) {
                newRequestBuilder.addHeader(HeaderParams.AUTHORIZATION,
                        String.format(HeaderParams.BEARER, authToken));
            }

            return retryWithoutAuthorization(chain, newRequestBuilder.build());
        } else {
            return chain.proceed(chain.request());
        }
    }
}
