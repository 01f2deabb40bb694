/*
 * Starts, cancels and reports on an asynchronous location search that answers through a
 * LocationProviderCallback.
 */
package com.renvalio.location.geo;

public interface LocationProvider {
    void cancel();

    void findLocation(LocationProviderCallback callback);

    boolean isLocationAvailable();

    boolean isRunning();
}
