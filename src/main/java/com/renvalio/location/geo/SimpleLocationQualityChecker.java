/*
 * Accepts a location only if it is non-null, was stamped less than five minutes ago by wall clock,
 * and reports an accuracy radius under 50 metres.
 */
package com.renvalio.location.geo;

import android.location.Location;

import java.util.concurrent.TimeUnit;

class SimpleLocationQualityChecker implements LocationQualityChecker {
    private static final long maxLocationAgeMillis = TimeUnit.MINUTES.toMillis(5);

    @Override
    public boolean isLocationGoodEnough(Location location) {
        // Example: a fix 4 minutes old with 30 m accuracy passes. One 6 minutes old, or one with
        // exactly 50 m accuracy, fails.
        return location != null
                && (System.currentTimeMillis() - location.getTime()) < maxLocationAgeMillis
                && location.getAccuracy() < 50f;
    }
}
