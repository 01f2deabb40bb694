/*
 * Checks device location settings asynchronously and reports the outcome through a
 * LocationSettingsCallback.
 */
package com.renvalio.location.geo;

public interface LocationSettingsResolver {
    void checkLocationSettings(LocationSettingsCallback callback);
}
