/*
 * Receives the outcome of a location search: a failure with no details, or a Location.
 */
package com.renvalio.location.geo;

import android.location.Location;

public interface LocationProviderCallback {
    void onFail();

    void onSuccess(Location location);
}
