package com.renvalio.api.data.menu;

import com.google.gson.annotations.SerializedName;

/**
 * The service a menu card is for, by its API value (delivery or collection).
 */
public class ServiceType {

    @SerializedName("Value")
    private String value;

    public String getValue() {
        return value;
    }
}
