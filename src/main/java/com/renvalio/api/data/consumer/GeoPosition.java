/*
 * Holds a latitude/longitude pair for request bodies. It replaces missing coordinates with zero,
 * so both JSON fields are always present.
 */
package com.renvalio.api.data.consumer;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class GeoPosition {

    @SerializedName("Latitude")
    private final Double latitude;
    @SerializedName("Longitude")
    private final Double longitude;

    public GeoPosition(@Nullable Double latitude,
                       @Nullable Double longitude) {
        // A null coordinate becomes 0.0 rather than staying null, which Gson would otherwise leave
        // out. For example, (null, 6.26) serializes as Latitude 0.0, Longitude 6.26.
        this.latitude = latitude != null ? latitude : 0;
        this.longitude = longitude != null ? longitude : 0;
    }

}
