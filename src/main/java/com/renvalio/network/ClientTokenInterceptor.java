/*
 * OkHttp interceptor that authorizes requests with a client token. A request that already carries
 * an Authorization header passes through unchanged. Otherwise intercept adds "Bearer <token>" from
 * ClientTokenProvider and sends the request through retryWithClientToken. When no token is
 * available it returns the local 418 response from InterceptorUtils without calling the network.
 * On a 401, the cached token is dropped and the request is sent once more with a fresh token.
 */
package com.renvalio.network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ClientTokenInterceptor implements Interceptor {

    private final ClientTokenProvider tokenProvider;

    public ClientTokenInterceptor(ClientTokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    /**
     * Adds the client token as a bearer Authorization header unless the request already has one;
     * blocks the request when no client token is available.
     */
    @NonNull
    @Override
    public Response intercept(@NonNull final Chain chain) throws IOException {

        // An existing Authorization header takes precedence over the client token.
        if (chain.request().headers().get(HeaderParams.AUTHORIZATION) != null) {
            return chain.proceed(chain.request());
        }

        Request.Builder newRequestBuilder = chain.request().newBuilder();

        final String token = tokenProvider.getClientToken();
        if (token != null && !token.equals("")) {
            newRequestBuilder.addHeader(HeaderParams.AUTHORIZATION,
                    String.format(HeaderParams.BEARER, token));
            return retryWithClientToken(chain, newRequestBuilder.build());
        }

        return InterceptorUtils.blockedResponse(chain, this);
    }

    @NonNull
    private Response retryWithClientToken(@NonNull final Chain chain,
                                          @NonNull final Request request) throws IOException {
        Response response = chain.proceed(request);
        // Only one retry is made: the second response is returned whatever its code. If the
        // refreshed token is null or empty, the 401 response itself is returned.
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            tokenProvider.destroyCachedToken();
            final String token = tokenProvider.getClientToken();
            if (token != null && !token.equals("")) {
                // Built from chain.request() rather than from request, so the stale Authorization
                // header added earlier is not carried into the retry.
                Request secondRequest = chain.request()
                        .newBuilder()
                        .addHeader(HeaderParams.AUTHORIZATION,
                                String.format(HeaderParams.BEARER, token))
                        .build();
                // The first response is closed before the call makes a second request.
                response.close();
                response = chain.proceed(secondRequest);
            }
        }
        return response;
    }
}
