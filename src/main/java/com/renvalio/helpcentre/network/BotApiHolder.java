/*
 * Builds Retrofit BotApi clients whose every request carries a Bearer Authorization header. Each
 * call derives a new OkHttpClient from the injected one and adds a token interceptor to it. It
 * then pairs that client with the RxJava2 call adapter, Gson conversion and a base URL, all read
 * from the current network configuration at the time of the call. getDefault takes its token from
 * that configuration, while getBotApiWithToken takes the caller's token.
 */
package com.renvalio.helpcentre.network;

import com.renvalio.helpcentre.injector.HelpCentreConfiguration;

import java.util.Locale;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BotApiHolder {

    private final OkHttpClient okHttpClient;
    private final HelpCentreConfiguration configuration;

    public BotApiHolder(OkHttpClient okHttpClient, HelpCentreConfiguration configuration) {
        this.okHttpClient = okHttpClient;
        this.configuration = configuration;
    }

    private OkHttpClient createDefaultClient() {
        final String token = configuration.getCurrentNetworkConfig().getBotDirectLineToken();
        return createClientWithToken(token);
    }

    private OkHttpClient createClientWithToken(final String token) {
        OkHttpClient.Builder builder = okHttpClient.newBuilder();

        // header() replaces any Authorization value already on the request; for token "abc" the
        // value sent is "Bearer abc", and a null token is formatted as "Bearer null".
        builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization",
                        String.format(Locale.UK, "Bearer %s", token))
                .build()));

        return builder.build();
    }

    private String getBotUrl() {
        return configuration.getCurrentNetworkConfig().getBotDirectLineUrl();
    }

    public BotApi getBotApiWithToken(String token) {
        final Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createClientWithToken(token))
                .baseUrl(getBotUrl())
                .build();

        return retrofit.create(BotApi.class);
    }

    public BotApi getDefault() {
        final Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createDefaultClient())
                .baseUrl(getBotUrl())
                .build();

        return retrofit.create(BotApi.class);
    }
}
