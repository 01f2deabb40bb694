/*
 * Builds the request body for the basket address check when a location is known. It adds a
 * position, serialized under "GeoPosition", to the fields that BasketOrderDetails already carries.
 */
package com.renvalio.api.data.consumer;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class BasketOrderDetailsWithGeoPosition extends BasketOrderDetails {

    @SerializedName("GeoPosition")
    private final GeoPosition geoPosition;

    public BasketOrderDetailsWithGeoPosition(@NonNull String tenantCode, @NonNull String phone,
                                             @NonNull String comments, @NonNull Address address,
                                             @NonNull GeoPosition geoPosition) {
        super(tenantCode, phone, comments, address);
        this.geoPosition = geoPosition;
    }

}
