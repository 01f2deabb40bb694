/*
 * Wraps one Play services Api that needs no options. GoogleApiClientUtil reads it back through the
 * package-private getApi when it adds APIs to a client builder.
 */
package com.renvalio.utilities.api.google;

import com.google.android.gms.common.api.Api;

/**
 * One Play services API a screen's GoogleApiClient is built with.
 */
public final class GoogleApiBundle {

    /**
     * Limiting the type to NotRequiredOptions lets the builder add the API without an options
     * object.
     */
    private final Api<? extends Api.ApiOptions.NotRequiredOptions> api;

    private GoogleApiBundle(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
        this.api = api;
    }

    public static GoogleApiBundle create(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
        return new GoogleApiBundle(api);
    }

    Api<? extends Api.ApiOptions.NotRequiredOptions> getApi() {
        return api;
    }
}
