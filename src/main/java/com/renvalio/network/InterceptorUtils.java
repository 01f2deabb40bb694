/*
 * Builds the local response that interceptors return instead of calling chain.proceed when a
 * needed token is missing. It has status 418, a JSON body naming the blocking interceptor's simple
 * class name, and the original request attached, so callers get an error without any network
 * traffic.
 */
package com.renvalio.network;

import androidx.annotation.NonNull;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

class InterceptorUtils {
    static Response blockedResponse(@NonNull final Interceptor.Chain chain,
                                    @NonNull final Interceptor interceptor) {
        return new Response.Builder()
                .code(418)
                .protocol(Protocol.HTTP_2)
                .message("Missing required Authorization header")
                .body(ResponseBody.create(MediaType.parse("application/json"),
                        String.format("{  \"error\": \"Missing a required Authorization header:" +
                                " request blocked in %s\" }", interceptor.getClass().getSimpleName())))
                .request(chain.request())
                .build();
    }
}
