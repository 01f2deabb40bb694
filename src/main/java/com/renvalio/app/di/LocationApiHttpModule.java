/*
 * Binds the @LocationApi-qualified OkHttpClient to the very same instance as the base named
 * client, so location API calls reuse its settings.
 */
package com.renvalio.app.di;

import com.renvalio.location.api.di.LocationApi;

import dagger.Provides;

import javax.inject.Named;

import okhttp3.OkHttpClient;

@dagger.Module
public abstract class LocationApiHttpModule {

    @Provides
    @LocationApi
    static OkHttpClient provideLocationApiOkHttpClient(@Named("BaseOkHttpClient") OkHttpClient baseOkHttpClient) {
        return baseOkHttpClient;
    }
}
