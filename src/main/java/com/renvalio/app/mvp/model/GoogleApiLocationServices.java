/*
 * Implements the empty LocationServices interface by holding, in final fields, the GoogleApiClient
 * and Activity given to the constructor; it defines no methods of its own.
 */
package com.renvalio.app.mvp.model;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Location services on the activity's auto-managed GoogleApiClient.
 */
public class GoogleApiLocationServices implements LocationServices {

    private final GoogleApiClient googleApiClient;
    private final Activity activity;

    public GoogleApiLocationServices(GoogleApiClient googleApiClient, Activity activity) {
        this.googleApiClient = googleApiClient;
        this.activity = activity;
    }
}
