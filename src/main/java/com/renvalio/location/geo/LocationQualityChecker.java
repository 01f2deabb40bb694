/*
 * Decides whether a Location is acceptable to deliver to a caller.
 */
package com.renvalio.location.geo;

import android.location.Location;

public interface LocationQualityChecker {
    boolean isLocationGoodEnough(Location location);
}
