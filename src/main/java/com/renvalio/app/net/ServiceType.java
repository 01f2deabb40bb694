/*
 * The two service types and their lowercase wire values; Gson also reads the capitalised alternate
 * names when deserialising.
 */
package com.renvalio.app.net;

import com.google.gson.annotations.SerializedName;

public enum ServiceType {
    @SerializedName(value = "delivery", alternate = "Delivery")
    DELIVERY("delivery"),
    @SerializedName(value = "collection", alternate = "Collection")
    COLLECTION("collection");

    private final String value;

    ServiceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The match is exact and case-sensitive, so "Delivery" throws even though Gson accepts it; a
     * null argument matches nothing and also throws.
     */
    public static ServiceType fromValue(String value) {
        for (ServiceType serviceType : values()) {
            if (serviceType.value.equals(value)) {
                return serviceType;
            }
        }
        throw new IllegalArgumentException("Unknown service type: " + value);
    }
}
