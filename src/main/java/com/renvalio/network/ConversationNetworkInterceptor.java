package com.renvalio.network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * This Interceptor adds {@code x-je-conversation} headers to the request and response. These
 * headers contain a unique GUID identifying the request-response pair.
 */
public class ConversationNetworkInterceptor implements Interceptor {

    @NotNull
    @Override
    public Response intercept(@NonNull final Chain chain) throws IOException {
        Request.Builder newRequestBuilder = chain.request().newBuilder();

        // A new random UUID is created on every call. The same value is added to the outgoing
        // request and to the returned response, so callers can pair the two. addHeader appends, so
        // a server-sent value is kept as well.
        final String conversation = UUID.randomUUID().toString();

        newRequestBuilder.addHeader(HeaderParams.CONVERSATION, conversation);

        Response result = chain.proceed(newRequestBuilder.build());

        return result.newBuilder().addHeader(HeaderParams.CONVERSATION, conversation).build();
    }
}
