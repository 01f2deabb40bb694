package com.renvalio.app;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Holds the Play services availability checker for a screen's graph.
 */
public class GooglePlayServicesManager {

    private final GoogleApiAvailability googleApiAvailability;

    public GooglePlayServicesManager(GoogleApiAvailability googleApiAvailability) {
        this.googleApiAvailability = googleApiAvailability;
    }
}
